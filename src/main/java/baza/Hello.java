/*
 * Starts a Spring context from two XML files, then checks the persistence setup by opening and
 * closing a Hibernate session and saving one new Uzytkownik through UzytkownikService. It then
 * looks up the ksiazkaDAO, slownikDAO and autorDAO beans, printing progress markers along the way;
 * any exception is printed to standard error.
 */
package baza;

import dao.AutorDAO;
import dao.KsiazkaDAO;
import dao.SlownikDAO;
import dao.UzytkownikDAO;

import domain.Uzytkownik;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

import service.UzytkownikService;

public class Hello {

	public static void main(String[] args) {
		  
		try{
			// The paths are resolved against the working directory, so the program must be started
			// from the project root.
			ApplicationContext ctx=
					new FileSystemXmlApplicationContext(
							new String[]{
									"WebContent/WEB-INF/biblioteka-dao.xml",
									"WebContent/WEB-INF/biblioteka-security.xml"}
					);
		
			System.out.println("start");
		
		   // tworzenie sesji
			SessionFactory sessionF=(SessionFactory) ctx.getBean("hibernateSessionFactory");
				// Opening and closing a session right away only proves that the factory bean can
				// connect.
				Session session=sessionF.openSession();
				session.close();

		   System.out.println("akcja na DAO");
		        System.out.println("Zapis uzytkownika");
		        final  UzytkownikDAO  uzytkownikDAO =(UzytkownikDAO) ctx.getBean("uzytkownikDAO");
		        final  UzytkownikService  uzytkownikService =(UzytkownikService) ctx.getBean("uzytkownikService");

				 final  Uzytkownik uz1=new Uzytkownik();
		         uz1.setImie("Jan");
		         uz1.setNazwisko("Testowy");
		         uz1.setHaslo("admin");
		         uz1.setLogin("admin");
		         uz1.setAktywny(true);
		         uz1.setOpis("drugi uzytkownik");
		        // The user is saved through the service bean, not the DAO fetched just above.
		        uzytkownikService.zapiszUzytkownik(uz1);
		       System.out.println("zapisano");
		        final  KsiazkaDAO ksiazkaDAO =(KsiazkaDAO) ctx.getBean("ksiazkaDAO");
		        final  SlownikDAO slownikDAO =(SlownikDAO) ctx.getBean("slownikDAO");
  				final  AutorDAO autorDAO =(AutorDAO) ctx.getBean("autorDAO");
		       System.out.println("zrobione");
	
		}catch(Exception e){
			e.printStackTrace(System.err);
		}	
	
	}
	}
