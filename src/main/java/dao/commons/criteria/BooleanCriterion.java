/*
 * Equality filter on a Boolean property that is applied only when a value is set. A null value
 * adds no restriction at all instead of matching NULL columns.
 */
package dao.commons.criteria;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

public class BooleanCriterion extends AbstractCriterion {

	private static final long serialVersionUID = 5747345219889264025L;

	private Boolean value;

	public BooleanCriterion(String path_, String label_,
			Boolean value_) {
		super(path_, label_);
		setValue(value_);
	}

	@Override
	public void prepareCriteria(Criteria criteria) {
		if(value != null){
			criteria.add(Restrictions.eq(this.getProperty(),value));
		}
	}

	/**
	 * @return the value
	 */
	public Boolean getValue() {
		return value;
	}

	/**
	 * @param value the value to set
	 */
	public void setValue(Boolean value) {
		this.value = value;
	}
}
