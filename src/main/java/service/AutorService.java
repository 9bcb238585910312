/*
 * Service contract with one author query over a criteria list; REQUIRED propagation joins a
 * running transaction or starts one.
 */
package service;

import dao.commons.criteria.Criterion;

import domain.Autor;

import java.util.List;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Transactional(propagation=Propagation.REQUIRED)
public interface AutorService {

    List<Autor> findByFirstLetter(List<Criterion> criteriaList);

}
