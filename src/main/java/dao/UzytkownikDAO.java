package dao;

import dao.commons.GenericDAO;

import domain.Uzytkownik;

import java.util.List;

/**
 * Adds lookups on Uzytkownik by name fragment and by exact login.
 */
public interface UzytkownikDAO extends GenericDAO<Uzytkownik>{
	/**
	 * Znajdz uzytkownikow, ktorych imie zawiera podany lancuch.
	 * 
	 * @param imie
	 * @return
	 */
	List<Uzytkownik>findByNameLike(String imie);
	
	/**
	 * Pobierz uzytkownika o podanym loginie
	 * 
	 * @param login
	 * @return  
	 */
	Uzytkownik getByLogin(String login);
}
