package commons;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The application's root context from the shipped XML files, built once for all tests.
 */
public class KontekstTestowy {

	private static ApplicationContext ctx;

	public static synchronized ApplicationContext get() {
		if (ctx == null)
			ctx = new FileSystemXmlApplicationContext(new String[]{
					"WebContent/WEB-INF/biblioteka-dao.xml",
					"WebContent/WEB-INF/biblioteka-security.xml"});
		return ctx;
	}

	public static <T> T wTransakcji(TransactionCallback<T> akcja) {
		return new TransactionTemplate((PlatformTransactionManager) get().getBean("transactionManager")).execute(akcja);
	}
}
