/*
 * Shared base for search criteria, holding a dotted property path and a display label. The nested
 * path and the final property name are split out of the path by CriteriaHelper on each call, so
 * they follow later setPath changes.
 */
package dao.commons.criteria;

import java.io.Serializable;

/**
 * Podstawa kryteriow: sciezka property i etykieta.
 */
public abstract class AbstractCriterion implements Criterion, Serializable {

	private static final long serialVersionUID = 4315178364583929432L;

	private String path;

	private String label;

	public AbstractCriterion(String path_, String label_) {
		setPath(path_);
		setLabel(label_);
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path_) {
		path = path_;
	}

	public String getNestedPath() {
		return CriteriaHelper.getNestedPath(path);
	}

	public String getProperty() {
		return CriteriaHelper.getNestedProperty(path);
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label_) {
		label = label_;
	}
}
