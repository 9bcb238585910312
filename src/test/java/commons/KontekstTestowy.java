/*
 * Shared test fixture that builds the application's Spring contexts from the XML files under
 * WebContent. The contexts are built lazily, once per JVM, and are kept in static fields, so every
 * test reuses the same beans and database. It also offers helpers that sign a login in on the
 * current thread and run code inside a transaction from the context's transaction manager.
 */
package commons;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockServletContext;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.security.providers.UsernamePasswordAuthenticationToken;
import org.springframework.security.userdetails.User;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * The application's root context from the shipped XML files, built once for all tests.
 */
public class KontekstTestowy {

	private static ApplicationContext ctx;

	private static XmlWebApplicationContext web;

	public static synchronized ApplicationContext get() {
		// Synchronized lazy build: the first caller pays the startup cost, and later callers get
		// the same context.
		if (ctx == null)
			ctx = new FileSystemXmlApplicationContext(new String[]{
					"WebContent/WEB-INF/biblioteka-dao.xml",
					"WebContent/WEB-INF/biblioteka-security.xml",
					"WebContent/WEB-INF/biblioteka-jms.xml"});
		return ctx;
	}

	/**
	 * The DispatcherServlet's context (controllers, views) over the root context, on WebContent.
	 */
	public static synchronized ApplicationContext web() {
		if (web == null) {
			web = new XmlWebApplicationContext();
			// The parent must be set before refresh so the servlet beans can inject the DAO,
			// security and JMS beans.
			web.setParent(get());
			web.setServletContext(new MockServletContext("WebContent", new FileSystemResourceLoader()));
			web.setConfigLocation("/WEB-INF/biblioteka-servlet.xml");
			// Refresh comes last, after the parent, servlet context and config location are all in
			// place.
			web.refresh();
		}
		return web;
	}

	/**
	 * Signs the given login in on this thread, as the security filter does for a request.
	 */
	public static void zaloguj(String login) {
		// An enabled user with an empty password and no authorities; it only identifies who is
		// acting.
		User user = new User(login, "", true, true, true, true, new GrantedAuthority[0]);
		SecurityContextHolder.getContext().setAuthentication(
				new UsernamePasswordAuthenticationToken(user, "", user.getAuthorities()));
	}

	public static <T> T wTransakcji(TransactionCallback<T> akcja) {
		// TransactionTemplate commits when the callback returns and rolls back if it throws a
		// runtime exception.
		return new TransactionTemplate((PlatformTransactionManager) get().getBean("transactionManager")).execute(akcja);
	}
}
