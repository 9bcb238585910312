/*
 * Filter that matches only rows whose property is NULL. It holds no value, so it always adds its
 * restriction.
 */
package dao.commons.criteria;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

public class NullCriterion extends AbstractCriterion {

	private static final long serialVersionUID = 5747345219889264025L;

	
	public NullCriterion( String path_, String label_) {
		super(path_, label_);
	}
	

	@Override
	public void prepareCriteria(Criteria criteria) {
		criteria.add(Restrictions.isNull(getProperty()));
	}

}
