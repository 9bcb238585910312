/*
 * Validates a user form command: name, surname, PESEL and login are required, and PESEL, postal
 * code and login are then checked for format. Each format check runs only when its field has text,
 * so an empty field gets just the required error. The login must be an email address.
 */
package validator;

import controller.UzytkownikCommand;

import org.apache.commons.validator.EmailValidator;
import org.springframework.util.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class UzytkownikValidator implements Validator {

	EmailValidator emailValidator = EmailValidator.getInstance();

	public boolean supports(Class<?> clazz) {
		// Returns true for UzytkownikCommand and for any of its supertypes.
		return clazz.isAssignableFrom(UzytkownikCommand.class);
	}
	
	public void validate(UzytkownikCommand uzytkownikCommand, Errors errors) {
	    // Name and surname reject only empty values; whitespace-only input passes, unlike PESEL
	    // and login.
	    ValidationUtils.rejectIfEmpty(errors, "uzytkownik.imie", "error.field.required");
	    ValidationUtils.rejectIfEmpty(errors, "uzytkownik.nazwisko", "error.field.required");
	    ValidationUtils.rejectIfEmptyOrWhitespace(errors, "uzytkownik.pesel", "error.field.required");
	    ValidationUtils.rejectIfEmptyOrWhitespace(errors, "uzytkownik.login", "error.field.required");
	    
	    if (StringUtils.hasText(uzytkownikCommand.getUzytkownik().getPesel())
	    		&& !PeselValidator.isValid(uzytkownikCommand.getUzytkownik().getPesel())) {
			errors.rejectValue("uzytkownik.pesel", "error.pesel.invalid");	    	
	    }
	    // A missing address or a blank postal code is accepted; checking the address for null
	    // first avoids dereferencing it.
	    if ((uzytkownikCommand.getUzytkownik().getAdres() != null)
	    		&& StringUtils.hasText(uzytkownikCommand.getUzytkownik().getAdres().getKodPocztowy())
	    		&& !KodPocztowyValidator.isValid(uzytkownikCommand.getUzytkownik().getAdres().getKodPocztowy())) {
			errors.rejectValue("uzytkownik.adres.kodPocztowy", "error.kod.invalid");	    	
	    }

	    if (StringUtils.hasText(uzytkownikCommand.getUzytkownik().getLogin())
	    		&& !emailValidator.isValid(uzytkownikCommand.getUzytkownik().getLogin())) {
			errors.rejectValue("uzytkownik.login", "error.email.invalid");	    	
	    }
	}

	@Override
	public void validate(Object target, Errors errors) {
	}

}
