package commons.servlet.handler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.SimpleMappingExceptionResolver;

/**
 * Resolver wyjątków dla biblioteki.
 * Odgrywa tylko rolę dodania do Session atrybutu hashCode wyjątku i przekazania 
 * referencji obiektu Exception do klasy nadrzędnej org.springframework.web.servlet
 * .handler.SimpleMappingExceptionResolver
 * 
 * @see org.springframework.web.servlet.handler.SimpleMappingExceptionResolver
 *
 */

public class BibliotekaMappingExceptionResolver extends
		SimpleMappingExceptionResolver {
    protected final Logger logger = Logger.getLogger(getClass());
    
	public BibliotekaMappingExceptionResolver() 
	{
		// Brak metod konstruktora klasy
	}

	/**
	 * @param HttpServletRequest request
	 * @param HttpServletResponse response
	 * @param Object handler
	 * @param Exception ex
	 * @describe Metoda inicjuje atrybut obiektu Session - hashCode Exception i przekazuje referencję
	 * do obiektu ModelAndView.
	 * @see org.springframework.web.servlet.handler.SimpleMappingExceptionResolver#resolveException(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse, java.lang.Object, java.lang.Exception)
	 */
	@Override
	public ModelAndView resolveException(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
		// Stores the exception hash code in the session so the error view can show it. getSession
		// creates a session if needed. The code is not guaranteed to be unique across exceptions.
		request.getSession().setAttribute("ExceptionCode", ex.hashCode());
		// View selection is left entirely to SimpleMappingExceptionResolver.
		return super.resolveException(request, response, handler, ex);
	}

}
