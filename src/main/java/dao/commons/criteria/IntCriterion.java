package dao.commons.criteria;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

/**
 * Realizuje porownanie property z podana liczba.
 */
public class IntCriterion extends AbstractCriterion {

	private static final long serialVersionUID = -2619437466254640353L;

	private int value;

	public IntCriterion(String path_, String label_, int value_) {
		super(path_, label_);
		setValue(value_);
	}

	/**
	 * @return the value
	 */
	public int getValue() {
		return value;
	}

	/**
	 * @param value the value to set
	 */
	public void setValue(int value) {
		this.value = value;
	}

	/**
	 * Matches on getProperty(), not the full path; the int value can never express a null test.
	 */
	@Override
	public void prepareCriteria(Criteria criteria_) {
		criteria_.add(Restrictions.eq(getProperty(), value));
	}
}
