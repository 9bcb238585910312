/*
 * Mutable holder of one list view's query state: the entity class to search and whether filtering
 * is active. It also keeps the criteria, sort property and direction, page position, page size,
 * total row count and the search text. It is Serializable so that it can sit in the HTTP session
 * between requests. The tests fill in the criteria, sort and active flag, then pass the object to
 * a service's findByCriteria.
 */
package domain.commons;

import dao.commons.criteria.Criterion;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Search, sort and paging state of one list, kept in the HTTP session.
 */
public class Preselection implements Serializable {

	private static final long serialVersionUID = 2207412412946314386L;

	private static final int DEFAULT_PAGE_SIZE = 20;

	/**
	 * A raw Class, so any entity type is accepted without a compile-time check.
	 */
	private Class entityClass;
	/**
	 * Off by default; the security listener test switches it on before adding its criterion.
	 */
	private boolean active;
	/**
	 * Never replaced: callers add criteria through the list returned by getCriteriaList.
	 */
	private List<Criterion> criteriaList = new ArrayList<Criterion>();
	private String sortProperty;
	/**
	 * Ascending unless switched.
	 */
	private boolean sortAscending = true;
	/** Pages count from 0. */
	private int currentPage;
	/**
	 * Starts at -1, below any valid row index.
	 */
	private int currentRow = -1;
	/**
	 * Defaults to 20 rows per page.
	 */
	private int pageSize = DEFAULT_PAGE_SIZE;
	/**
	 * Zero until something sets it.
	 */
	private int rowCount;
	/** Text from the list's search box. */
	private String szukanyWyraz;

	public Preselection(Class entityClass) {
		this.entityClass = entityClass;
	}

	public Class getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(Class entityClass) {
		this.entityClass = entityClass;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * Returns the live list, so adding to it changes this preselection.
	 */
	public List<Criterion> getCriteriaList() {
		return criteriaList;
	}

	public String getSortProperty() {
		return sortProperty;
	}

	public void setSortProperty(String sortProperty) {
		this.sortProperty = sortProperty;
	}

	public boolean isSortAscending() {
		return sortAscending;
	}

	public void setSortAscending(boolean sortAscending) {
		this.sortAscending = sortAscending;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getCurrentRow() {
		return currentRow;
	}

	public void setCurrentRow(int currentRow) {
		this.currentRow = currentRow;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getRowCount() {
		return rowCount;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	public String getSzukanyWyraz() {
		return szukanyWyraz;
	}

	public void setSzukanyWyraz(String szukanyWyraz) {
		this.szukanyWyraz = szukanyWyraz;
	}
}
