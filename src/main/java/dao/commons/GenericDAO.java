package dao.commons;

import dao.commons.criteria.Criterion;

import domain.commons.Preselection;

import java.util.List;

/**
 * Common persistence operations bound to the Hibernate current session; ids are int.
 */
public interface GenericDAO<T> {
	
	T         get(int id);

	void      update(T entity);

	void      save(T entity);

	void      saveOrUpdate(T entity);
	
	void      delete(T entity);
	
	void      refresh(T entity);
	
	void      evict(Object entity);

	void 	  persist(Object entity);
	
	/**
	 * Checks by id count without loading the entity.
	 */
	boolean   exists(int id);
	
	/**
	 * Forces loading of one lazy proxy only, not of records reached through it.
	 */
	void      initialize(Object proxy);
	
	void      flush();

	/**
	 * Pobiera z bazy biezaca strone rekordow spe³niaj¹cych zadane kryteria.
	 * 
	 * @param pr Preselekcja zawierajaca parametry wyszukiwania.
	 * @return Lista wynikow albo null, gdy brak wynikow.
	 */
	List<T>   findByCriteria(Preselection pr);

	
	/**
	 * Pobiera z bazy rekordy spe³niaj¹cych zadane kryteria.
	 * 
	 * @param pr Preselekcja zawierajaca parametry wyszukiwania.
	 * @return Lista wynikow albo null, gdy brak wynikow.
	 */
	List<T>   findByCriteria(Preselection pr, boolean ograniczona);

	
	/**
	 * Pobiera z bazy rekordy, których cecha zbioru wyznaczona przez <b>jedno</b> kryterium
	 * zaczyna siê od wskazanej litery.
	 * 
	 * @param criteriaList Zbior kryteriow wyszukiwania, przy czym pierwsze kryterium wyznacza
	 *                     sprawdzane pole.
	 * @return Lista wynikow albo null, gdy brak wynikow.
	 */
	List<T>   findByFirstLetter(List<Criterion> criteriaList);
	
	List<T>   loadAll();
	
	/**
	 * Czysci sesje - po tej operacji rekordy z sesji sa odlaczone
	 */
	void clearSession();
	
	/**
	 * Dziala jak getReferencedEntityId(), ale od razu pobiera referowany rekord
	 * 
	 * @param entityClass klasa importujaca
	 * @param id id importujacego rekordu
	 * @param referencedEntity nazwa pola referowanej encji - zakladamy ze wskazuje poprawnie w strukturze
	 * 
	 * @return referowana encja albo null, gdy nie znaleziono
	 */
	<Entity>Entity getReferencedEntity(Class entityClass, int id, String referencedEntity);	
	
	
	/**
	 * Pobierz id encji referowanej z poziomu klasy modelu. Referencja okresla gdzie szukac,
	 * a nie odwrotnie. Czyli paramtery nie odnosza sie do zadnej wlasciwosci encji zwracanej przez metode, 
	 * ktora wywoluje tej metody.
	 * 
	 * @param entityClass klasa importujaca
	 * @param id id importujacego rekordu
	 * @param referencedEntity nazwa pola referowanej encji - zakladamy ze wskazuje poprawnie w strukturze
	 * 
	 * @return jw. albo null, gdy nie znaleziono
	 */
	Integer getReferencedEntityId(Class entityClass, int id, String referencedEntity);
}
