/*
 * Date range filter on one property in which a missing bound is left open. With both bounds null
 * it adds nothing, with only an end it adds <=, with only a start it adds >=, and with both it
 * adds between.
 */
package dao.commons.criteria;

import java.util.Date;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

public class DateBetweenCriterion extends AbstractCriterion {

	private static final long serialVersionUID = -3444631321210597166L;

	protected Date dateStart;
	protected Date dateEnd;

	public DateBetweenCriterion(String path, String label,
			Date dateStart, Date dateEnd) {
		super(path, label);
		setDateStart(dateStart);
		setDateEnd(dateEnd);
	}

	@Override
	public void prepareCriteria(Criteria criteria) {
		if((dateStart == null) && (dateEnd == null)) return;
		if(dateStart == null){
			criteria.add(Restrictions.le(getProperty(),dateEnd));
		} else if(dateEnd == null) {
			criteria.add(Restrictions.ge(getProperty(), dateStart));
		} else {
			// Between includes both ends, and a start later than the end matches no rows.
			criteria.add(Restrictions.between(getProperty(), dateStart, dateEnd));
		}
	}

	/**
	 * @return the dateStart
	 */
	public Date getDateStart() {
		return dateStart;
	}

	/**
	 * @param dateStart the dateStart to set
	 */
	public void setDateStart(Date dateStart) {
		this.dateStart = dateStart;
	}

	/**
	 * @return the dateEnd
	 */
	public Date getDateEnd() {
		return dateEnd;
	}

	/**
	 * @param dateEnd the dateEnd to set
	 */
	public void setDateEnd(Date dateEnd) {
		this.dateEnd = dateEnd;
	}

}
