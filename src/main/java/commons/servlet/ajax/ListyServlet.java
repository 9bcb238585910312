/*
 * Answers a request with a plain-text list of active authors whose surname starts with the text in
 * parameter q. The answer has one "surname first-name" pair per line and is sent in UTF-8.
 * Parameter pole must be present and non-empty, but its value is not otherwise used. A missing or
 * empty q or pole ends the request with an empty body and no query.
 */
package commons.servlet.ajax;

import dao.commons.criteria.BooleanCriterion;
import dao.commons.criteria.Criterion;
import dao.commons.criteria.StringFirstCriterion;

import domain.Autor;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

import service.AutorService;

public class ListyServlet extends HttpServlet {
	
	private static final long serialVersionUID = 8856156552859440519L;

	@Override
	protected void service(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
        // A plain servlet gets no injection, so the Spring context and the author service are
        // looked up from the servlet context on every request.
        WebApplicationContext ctx = WebApplicationContextUtils.getWebApplicationContext(request.getSession().getServletContext());
		AutorService autorService = (AutorService)ctx.getBean("autorService");
		
		try {
			StringBuilder wynik = new StringBuilder();
			String szukanyStart = request.getParameter("q");
			String typ = request.getParameter("pole");
			
			// The text is lowercased before the emptiness check, so q=Kow reaches the surname
			// criterion as kow.
			if (szukanyStart != null)
				szukanyStart = szukanyStart.toLowerCase();
			if ((szukanyStart == null) || (szukanyStart.isEmpty())) return;
			if ((typ == null) || (typ.isEmpty())) return;
			
			ArrayList<Criterion>criteriaList = new ArrayList<Criterion>();
			// Two criteria are combined: the aktywny flag must be true, and the surname must start
			// with the lowercased text.
			criteriaList.add(new BooleanCriterion("aktywny", "Aktywny", true));
			criteriaList.add(new StringFirstCriterion("nazwisko", "Nazwisko", szukanyStart));
			
			List<Autor>list = autorService.findByFirstLetter(criteriaList);
			// No match gives null, answered like a list with no authors.
			if (list == null) list = new ArrayList<Autor>();
			
			Iterator<Autor> listIterator = list.iterator();
			while (listIterator.hasNext()) {
				Autor autor = listIterator.next();
				// Each author adds one line ending in a newline, so two matches give the body
				// "Kowalski Jan\nKowalska Anna\n".
				wynik.append(autor.getNazwisko() + " " + autor.getImie() + "\n");
			}

			response.setCharacterEncoding("UTF-8");
			PrintWriter out = response.getWriter();
			out.print(wynik.toString());
			out.close();
			} catch (IllegalArgumentException e) {
		}
	}	
}
