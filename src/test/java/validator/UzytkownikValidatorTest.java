/*
 * Tests UzytkownikValidator on a user wrapped in a command object. It starts from a user that
 * passes and breaks chosen fields, then checks the error count and each field's error code.
 */
package validator;

import static org.junit.Assert.*;

import controller.UzytkownikCommand;

import domain.Uzytkownik;

import org.junit.Test;
import org.springframework.validation.BeanPropertyBindingResult;

public class UzytkownikValidatorTest {

	private BeanPropertyBindingResult sprawdz(Uzytkownik u) {
		UzytkownikCommand command = new UzytkownikCommand();
		command.setUzytkownik(u);
		// The object name and the command's uzytkownik property give the field paths, such as
		// "uzytkownik.imie", that the assertions look up.
		BeanPropertyBindingResult errors = new BeanPropertyBindingResult(command, "uzytkownikCommand");
		new UzytkownikValidator().validate(command, errors);
		return errors;
	}

	/**
	 * Every test starts from this user, which passes validation. A test then changes only the
	 * fields it checks.
	 */
	private Uzytkownik poprawny() {
		Uzytkownik u = new Uzytkownik();
		u.setImie("Anna");
		u.setNazwisko("Nowak");
		u.setPesel("02070803628");
		u.setLogin("anna.nowak@example.com");
		u.getAdres().setKodPocztowy("00-950");
		return u;
	}

	@Test
	public void poprawneDanePrzechodza() {
		assertEquals(0, sprawdz(poprawny()).getErrorCount());
	}

	@Test
	public void pusteImieZlyPeselKodILogin() {
		Uzytkownik u = poprawny();
		u.setImie("");
		u.setPesel("02070803627");
		u.getAdres().setKodPocztowy("1234");
		u.setLogin("anna");
		BeanPropertyBindingResult errors = sprawdz(u);
		// Four broken fields give exactly four errors, so each field reports a single code.
		assertEquals(4, errors.getErrorCount());
		assertEquals("error.field.required", errors.getFieldError("uzytkownik.imie").getCode());
		assertEquals("error.pesel.invalid", errors.getFieldError("uzytkownik.pesel").getCode());
		assertEquals("error.kod.invalid", errors.getFieldError("uzytkownik.adres.kodPocztowy").getCode());
		assertEquals("error.email.invalid", errors.getFieldError("uzytkownik.login").getCode());
	}

	@Test
	public void pustyPeselTylkoJakoWymagany() {
		Uzytkownik u = poprawny();
		// A PESEL made only of whitespace counts as empty: it gets the required error alone,
		// without the invalid-format error.
		u.setPesel(" ");
		BeanPropertyBindingResult errors = sprawdz(u);
		assertEquals(1, errors.getErrorCount());
		assertEquals("error.field.required", errors.getFieldError("uzytkownik.pesel").getCode());
	}
}
