/*
 * Spring bean named autorService that answers the first-letter query by handing the criteria list
 * straight to the injected DAO, inside the class-level transaction.
 */
package service;

import dao.AutorDAO;
import dao.commons.criteria.Criterion;

import domain.Autor;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service("autorService")
public class AutorServiceImpl implements AutorService {

    /**
     * Set by Spring injection; with no setter, an instance built outside Spring has a null DAO and
     * the query fails.
     */
    @Autowired
    private AutorDAO autorDAO;

    protected final Log logger = LogFactory.getLog(getClass());

    @Override
    public List<Autor> findByFirstLetter(List<Criterion> criteriaList) {
        // Returns the DAO result as is, with no filtering or null handling here.
        return autorDAO.findByFirstLetter(criteriaList);
    }

}
