/*
 * Adapts one loaded page of rows, plus the paging and sort state held in a Preselection, to
 * displaytag's PaginatedList. The table tag can then render page links and sort headers while only
 * one page of the list is in memory.
 */
package domain.commons;

import java.util.List;

import org.displaytag.pagination.PaginatedList;
import org.displaytag.properties.SortOrderEnum;

public class PartialList<T> implements PaginatedList {
	private Preselection preselection;

	private List<T> list;

	public PartialList(Preselection preselection, List list) {
		super();
		this.preselection = preselection;
		this.list = list;
	}

	/**
	 * Total row count across all pages, not the size of the loaded list.
	 */
	public int getFullListSize() {
		return preselection.getRowCount();
	}

	public List<T> getList() {
		return list;
	}

	public int getObjectsPerPage() {
		return preselection.getPageSize();
	}

	public int getPageNumber() {
		// Converts the zero-based current page to displaytag's one-based numbering, so currentPage
		// 2 is reported as page 3.
		return preselection.getCurrentPage() + 1;
	}

	public String getSearchId() {
		return null;
	}

	public String getSortCriterion() {
		return preselection.getSortProperty();
	}

	public SortOrderEnum getSortDirection() {
		return preselection.isSortAscending() ? SortOrderEnum.ASCENDING : SortOrderEnum.DESCENDING;
	}
}
