package dao.commons.criteria;

import org.hibernate.Criteria;

/**
 * One search condition, attached to the subcriteria picked by its nested path.
 */
public interface Criterion {
	/**
	 * @return sciezka property
	 */
	String getPath();

	/**
	 * Ustawia sciezke property
	 * 
	 * @param path_ sciezka property
	 */
	void setPath(String path_);

	/**
	 * @return sciezka zagniezdzona (bez ostatniego property), wedlug ktorej wybierane jest podkryterium
	 */
	String getNestedPath();

	/**
	 * @return nazwa property, na ktore nakladane jest ograniczenie
	 */
	String getProperty();

	/**
	 * @return the label (to sie wyswietla jako nagl√≥wek)
	 */
	String getLabel();

	/**
	 * @param label_ the label to set
	 */
	void setLabel(String label_);

	// Dodaje ograniczenie wynikajace z tego kryterium do podanego Criteria.
	void prepareCriteria(Criteria criteria_);
}
