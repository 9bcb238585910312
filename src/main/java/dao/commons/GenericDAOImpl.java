/*
 * Generic Hibernate data-access base whose subclasses fix the entity type through their generic
 * superclass. Every method works on the SessionFactory's current session, so each call needs a
 * session bound to the current context. Simple persistence calls pass straight to the session. The
 * paged search is three steps: a count query, then a query that selects ids plus the sort column
 * for one page, then a reload of full entities by those ids in sort order. CriteriaHelper supplies
 * the joins for nested paths, and the Preselection carries the filters, sort and page and receives
 * the row count.
 */
package dao.commons;

import dao.commons.criteria.CriteriaHelper;
import dao.commons.criteria.Criterion;

import domain.commons.Preselection;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public abstract class GenericDAOImpl<T> implements GenericDAO<T> {

	// klasa encji
	private Class entityClass;

	/**
	 * Filled in by Spring. Every method reads the current session from this factory, so it must be
	 * set before any call.
	 */
	@Autowired
	protected SessionFactory sessionFactory;
	
	/**
	 * Reads T from the subclass declaration: KsiazkaDAOImpl extends GenericDAOImpl<Ksiazka> gives
	 * Ksiazka. This works only when the runtime class directly extends GenericDAOImpl with a
	 * concrete type argument; any other superclass makes the ParameterizedType cast fail.
	 */
	public GenericDAOImpl(){
		ParameterizedType parameterizedType  =(ParameterizedType) getClass().getGenericSuperclass();
		entityClass = (Class)parameterizedType.getActualTypeArguments()[0];
	}
		
	@SuppressWarnings("unchecked")
	@Override
	final public T get(int id) {
		// Following Session.get, this returns null when no row has this id.
		return (T) sessionFactory.getCurrentSession().get(entityClass, id);
	}

	@Override
	final public void refresh(T entity) {
		sessionFactory.getCurrentSession().refresh(entity);
	}

	@Override
	public void save(T entity) {
		sessionFactory.getCurrentSession().save(entity);
	}

	@Override
	public void saveOrUpdate(T entity) {
		sessionFactory.getCurrentSession().saveOrUpdate(entity);
	}

	@Override
	public void update(T entity) {
		sessionFactory.getCurrentSession().update(entity);
	}

	@Override
	final public void delete(T entity) {
		sessionFactory.getCurrentSession().delete(entity);
	}

	@Override
	public void evict(Object entity) {
		sessionFactory.getCurrentSession().evict(entity);
	}

	@Override
	public void persist(Object entity) {
		sessionFactory.getCurrentSession().persist(entity);
	}

	@Override
	final public void flush() {
		sessionFactory.getCurrentSession().flush();
	}
	
	@Override
	final public void clearSession() {
		sessionFactory.getCurrentSession().clear();
	}

	@Override
	final public List<T> loadAll() {
		return null;
	}

	@Override
	final public boolean exists(int id) {
		// Counts rows with this id instead of loading the entity. For a primary key the count is 0
		// or 1.
		Criteria criteria = sessionFactory.getCurrentSession().createCriteria(entityClass).add(Restrictions.idEq(id));
		criteria.setProjection(Projections.rowCount());
		if (((Number) criteria.uniqueResult()).intValue() > 0) {
			return true;
		}
		return false;
	}

	/*
	 * TODO: Takie rozwiazanie nie potrafi zainicjowac lazy loadingow rekordow "dziadka", tzn.
	 * nie obejmuje inicjalizacji rekordow, ktorych klucze najpierw trzeba pobrac z fektycznie
	 * zainicjowanych rekordow (parametru).
	 * Zeby sie zabezpieczyc przed taka potrzebai i latwo w gore drzewa idace inicjalizacje,
	 * nalezy je jawnie inicjalizowac (np. na gorze uzycie metody initialize przy controlerze).
	 */
	@Override
	final public void initialize(Object proxy) {
		Hibernate.initialize(proxy);
	}

	@Override
	final public List<T> findByCriteria(Preselection preselection) {
		// Paged form of the search, which returns only the preselection's current page.
		return findByCriteria(preselection, true);
	}
		
	@SuppressWarnings("unchecked")
	@Override
	final public List<T> findByCriteria(Preselection preselection, boolean ograniczona) {
		// An inactive preselection returns null without querying and leaves its row count
		// unchanged.
		if(!preselection.isActive()){
			return null;
		}
		Criteria criteria = sessionFactory.getCurrentSession().createCriteria(preselection.getEntityClass());
		CriteriaHelper helper = new CriteriaHelper(criteria);

		// Each criterion is attached to the subcriteria for its nested path. Filters on the same
		// association therefore share one join alias.
		if(preselection.getCriteriaList() != null){
			for (Criterion c : preselection.getCriteriaList()) {
				c.prepareCriteria(helper.getSubcriteria(c.getNestedPath()));
			}
		}
		criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		// Counts distinct root ids, because the left joins made by CriteriaHelper can repeat a
		// root row once per joined child.
		criteria.setProjection(Projections.countDistinct("id"));
		
		Long rowCount = (Long) criteria.uniqueResult();

		// The total is stored before the empty check, so a caller also sees a count of zero.
		preselection.setRowCount((Integer.valueOf(rowCount.intValue())));

		// No matches gives null, not an empty list.
		if (rowCount == 0) {
			return null;
		}
		helper.addOrder(preselection.getSortProperty(), preselection.isSortAscending());
		
		// The second query selects each distinct id together with the sort column. PostgreSQL
		// requires ORDER BY expressions of a SELECT DISTINCT to appear in the select list.
		ProjectionList projectionList = Projections.projectionList();
		projectionList.add(Projections.distinct(Projections.id()));
		projectionList.add(CriteriaHelper.getProjectionForSortPropertyPostgresFix(preselection.getSortProperty()));
		criteria.setProjection(projectionList);
		
		if (ograniczona) {
			// Pages count from 0. For example, page 2 with size 20 skips 40 rows and takes rows 41
			// to 60.
			criteria.setFirstResult(preselection.getCurrentPage() * preselection.getPageSize());
			criteria.setMaxResults(preselection.getPageSize());
		} 
		List<Integer> idList = new ArrayList<Integer>();
		
		List<Object> resultList = criteria.list();

		for (Object o : resultList) {
			Object[] row = (Object[])o;
			// Column 0 of each projected row is the id, which is cast to Integer.
			Integer id = (Integer)row[0];
			idList.add(id);
		}
		
		// A fresh criteria and helper reload whole entities for just these ids, without the
		// earlier projection, filters or paging. The ordering is applied again because IN does not
		// keep the order of the id list.
		criteria = sessionFactory.getCurrentSession().createCriteria(preselection.getEntityClass());
		helper = new CriteriaHelper(criteria);
		criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		criteria.add(Restrictions.in("id", idList));
		helper.addOrder(preselection.getSortProperty(), preselection.isSortAscending());
		
		return criteria.list();
	}

	@SuppressWarnings("unchecked")
	@Override
	final public List<T> findByFirstLetter(List<Criterion> criteriaList) {
		// A null or empty list returns null. The first criterion's property serves as both the
		// selected column and the ascending sort key.
		if((criteriaList == null) || (criteriaList.isEmpty())){
			return null;
		}
		Criteria criteria = sessionFactory.getCurrentSession().createCriteria(entityClass);
		CriteriaHelper helper = new CriteriaHelper(criteria);
		for (Criterion c : criteriaList) {
			c.prepareCriteria(helper.getSubcriteria(c.getNestedPath()));
		}
		criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		criteria.setProjection(Projections.countDistinct("id"));
		final int rowCount = ((Number) criteria.uniqueResult()).intValue();
		
		if (rowCount == 0) {
			return null;
		}
		ProjectionList projectionList = Projections.projectionList();
		projectionList.add(Projections.distinct(Projections.id()));
		projectionList.add(CriteriaHelper.getProjectionForSortPropertyPostgresFix(criteriaList.get(0).getProperty()));
		// No paging is applied here, so the ids of all matching rows are collected.
		criteria.setProjection(projectionList);
		List<Integer> idList = new ArrayList<Integer>();
		
		List<Object> resultList = criteria.list();

		for (Object o : resultList) {
			Object[] row = (Object[])o;
			Integer id = (Integer)row[0];
			idList.add(id);
		}
		
		// Reloads the entities by id, sorted ascending by the first criterion's property.
		criteria = sessionFactory.getCurrentSession().createCriteria(entityClass);
		helper = new CriteriaHelper(criteria);
		criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		criteria.add(Restrictions.in("id", idList));
		helper.addOrder(criteriaList.get(0).getProperty(), true);
		
		return criteria.list();
	}

	@Override
	public <Entity> Entity getReferencedEntity(Class entityClass_, int id, String referencedEntity) {
		// Selects the named property of the row with this id and casts it, unchecked, to the
		// caller's type. The result is null when no row has this id.
		Criteria c = sessionFactory.getCurrentSession().createCriteria(entityClass_).add(Restrictions.idEq(id));
	
		c.setProjection(Projections.property(referencedEntity));
		
		return (Entity)c.uniqueResult();
	}
	
	@Override
	public Integer getReferencedEntityId(Class entityClass_, int id, String referencedEntity) {
		Criteria c = sessionFactory.getCurrentSession().createCriteria(entityClass_).add(Restrictions.idEq(id));
	
		// Makes an inner join to the named association under the alias entity_ and selects its id.
		// A missing row or a null association both produce no result, so the method returns null.
		c.createCriteria(referencedEntity, "entity_");
		c.setProjection(Projections.property("entity_.id"));
		
		return (Integer)c.uniqueResult();
	}
	
	/**
	 * @return the sessionFactory
	 */
	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	/**
	 * @param sessionFactory the sessionFactory to set
	 */
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}
}
