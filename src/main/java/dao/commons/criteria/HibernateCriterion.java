/*
 * Adapts a prebuilt Hibernate restriction to the criterion list. prepareCriteria adds it unchanged
 * to whichever criteria it is given, and the label is always null.
 */
package dao.commons.criteria;

import org.hibernate.Criteria;

/**
 * Adapter/wrapper kryterium Hibernate-a.
 */
public class HibernateCriterion extends AbstractCriterion{

	private static final long serialVersionUID = 6268325925149792459L;
	
	private org.hibernate.criterion.Criterion criterion;
	
	public HibernateCriterion(String nestedPath_, org.hibernate.criterion.Criterion criterion_){
		super(nestedPath_,null);
		criterion = criterion_;
	}

	@Override
	public void prepareCriteria(Criteria criteria) {
		criteria.add(criterion);
	}

	/**
	 * @return the criterion
	 */
	public org.hibernate.criterion.Criterion getCriterion() {
		return criterion;
	}

	/**
	 * @param criterion the criterion to set
	 */
	public void setCriterion(org.hibernate.criterion.Criterion criterion) {
		this.criterion = criterion;
	}

}
