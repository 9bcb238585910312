/*
 * Gives UwierzytelnianieZdarzenie entities GenericDAOImpl persistence, except that updates are
 * refused.
 */
package dao.security;

import dao.commons.GenericDAOImpl;

import domain.security.UwierzytelnianieZdarzenie;

import org.springframework.stereotype.Repository;

@Repository
public class UwierzytelnianieZdarzenieDAOImpl extends GenericDAOImpl<UwierzytelnianieZdarzenie>implements UwierzytelnianieZdarzenieDAO{

	/**
	 * Overrides the inherited update so any call throws a RuntimeException and nothing is written.
	 */
	public void update(UwierzytelnianieZdarzenie object){
		throw new RuntimeException("brak mozliwo\u0139\u203aci aktualizacji!");
	};

}
