package dao.commons.criteria;

import org.hibernate.Criteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;
import org.springframework.util.StringUtils;

/**
 * Realizuje wyszukiwanie ILIKE dowolnego ze slow, wystepujacego w dowolnym miejscu tekstu.
 */
public class StringLikeCriterion extends AbstractCriterion {

	private static final long serialVersionUID = -8204168588514038696L;

	private String stringLike;

	public StringLikeCriterion(String path_, String label_,
			String stringLike_) {
		super(path_, label_);
		setStringLike(stringLike_);
	}

	/**
	 * @return the stringLike
	 */
	public String getStringLike() {
		return stringLike;
	}

	/**
	 * @param stringLike the stringLike to set
	 */
	public void setStringLike(String stringLike) {
		this.stringLike = stringLike;
	}

	@Override
	public void prepareCriteria(Criteria criteria_){
		if (StringUtils.hasText(stringLike)) {
      // Splits on runs of whitespace after trimming, so no empty word is added.
      String[] stringList = stringLike.trim().split("\\s+");
      Disjunction disjunction = Restrictions.disjunction();
      for (String word : stringList) {
      	// Each word may appear anywhere, ignoring case; words are joined with OR.
      	disjunction.add(Restrictions.ilike(getProperty(), word, MatchMode.ANYWHERE));
      }
    	criteria_.add(disjunction);
		}
	}
}
