/*
 * Case-insensitive prefix search over several words: the text is split on whitespace, and a row
 * matches if the property starts with any of the words. For example, "ab cd" matches Abba or Cdur.
 */
package dao.commons.criteria;

import org.hibernate.Criteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;
import org.springframework.util.StringUtils;

public class StringFirstCriterion extends AbstractCriterion {

	private static final long serialVersionUID = -8204168588514038696L;

	private String stringLike;

	public StringFirstCriterion(String path_, String label_,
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
	public void prepareCriteria(Criteria criteria) {
		// Null, empty or whitespace-only text adds no restriction.
		if (StringUtils.hasText(stringLike)) {
      // Splits on runs of whitespace after trimming, so no empty word is added.
      String[] stringList = stringLike.trim().split("\\s+");
      Disjunction disjunction = Restrictions.disjunction();
      for (String word : stringList) {
      	disjunction.add(Restrictions.ilike(getProperty(), word, MatchMode.START));
      }
    	// The words are OR-ed inside one group, so together they add a single restriction that is
    	// AND-ed with the other criteria.
    	criteria.add(disjunction);
		}
	}
}
