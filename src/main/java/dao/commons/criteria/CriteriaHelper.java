/*
 * Builds and caches Hibernate subcriteria for dotted property paths, so several criteria and the
 * sort order share one left join per association. Each nested path gets an alias made of an
 * underscore prefix with dots turned into underscores, and the projection helper names sort
 * columns with that same alias.
 */
package dao.commons.criteria;

import java.util.HashMap;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projection;
import org.hibernate.criterion.Projections;
import org.springframework.util.StringUtils;

public class CriteriaHelper {

	/**
	 * The null key maps to the root criteria, and every other key is a nested path such as a.b.
	 */
	private Map<String, Criteria> criteriaMap = new HashMap<String, Criteria>();
	
	/**
	 * Prefiksem aliasu bedzie dla CriteriaHelper podkreslenie.
	 */
	private static final char ALIAS_PREFIX_CHAR = '_';

	public CriteriaHelper(Criteria criteria_) {
		criteriaMap.put(null, criteria_);
	}
	
	public static final String getNestedPath(String path_){
		int dot = path_.lastIndexOf('.');
		// Splits at the last dot: a.b.c gives a.b, while c, or a dot at index 0, gives null.
		return (dot > 0 ? path_.substring(0, dot) : null);
	}
	
	public static final String getNestedProperty(String path_){
		int dot = path_.lastIndexOf('.');
		return (dot > 0 ? path_.substring(dot + 1) : path_);
	}
	
	/**
	 * For example, a.b gives _a_b, and null stays null, meaning the root.
	 */
	private static final String getAliasForNestedPath(String path_){
		/**
		 * Alias zrobimy przez zastapienie kropek podkresleniami i dodanie prefiksu.
		 */
		return (path_ == null ? null : ALIAS_PREFIX_CHAR + path_.replace('.', '_'));
	}
	
	private static final String getFullPath(String nestedPath, String property){
		if(StringUtils.hasText(nestedPath)){
			return (nestedPath + '.' + property);
		} else {
			return property;
		}
	}
	
	/**
	 * Resolves the parent path first through recursion. Asking for a.b on an empty map creates a
	 * under alias _a, then b under _a_b, both as left joins, and caches each one.
	 */
	public Criteria getSubcriteria(String nestedPath_){
		Criteria c = criteriaMap.get(nestedPath_);
		
		if(c == null){ 
			// trzeba utworzyc
			String parent = getNestedPath(nestedPath_);
			String prop = getNestedProperty(nestedPath_);
		
			c = getSubcriteria(parent);
			if(c == null) { return null; } // to sie nie powinno zdarzyc bo juz na poczatku mielismy rodzica
			c = c.createCriteria(prop, getAliasForNestedPath(nestedPath_), Criteria.LEFT_JOIN);
			
			criteriaMap.put(nestedPath_, c);
		}
		
		return c;
	}
	
	public void addOrder(String sortProperty, boolean ascending){
		// A blank sort property adds no ordering.
		if(!StringUtils.hasText(sortProperty)){
			return;
		} else {
			String nestedPath = getNestedPath(sortProperty);
			String property = getNestedProperty(sortProperty);
	
			if(ascending){
				getSubcriteria(nestedPath).addOrder(Order.asc(property));
			} else {
				getSubcriteria(nestedPath).addOrder(Order.desc(property));
			}
		}
	}
	
	/**
	 * Qualifies the column with the same alias that getSubcriteria creates, so a.b.c becomes
	 * _a_b.c. A blank property falls back to id.
	 */
	public static final Projection getProjectionForSortPropertyPostgresFix(String sortProperty){
		if(!StringUtils.hasText(sortProperty)){
			return Projections.property("id");
		} else {
			String nestedPath = getNestedPath(sortProperty);
			String property = getNestedProperty(sortProperty);
			
			return Projections.property(getFullPath(getAliasForNestedPath(nestedPath), property));
		}
	}
}
