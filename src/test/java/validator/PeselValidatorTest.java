/*
 * Tests PeselValidator.isValid on valid numbers, a wrong check digit, a wrong length and a
 * non-digit character.
 */
package validator;

import static org.junit.Assert.*;

import org.junit.Test;

public class PeselValidatorTest {

	@Test
	public void poprawnyPesel() {
		assertTrue(PeselValidator.isValid("44051401359"));
		assertTrue(PeselValidator.isValid("02070803628"));
	}

	@Test
	public void zlaCyfraKontrolnaDlugoscLubZnaki() {
		// This differs from the first valid number only in its last digit.
		assertFalse(PeselValidator.isValid("44051401358"));
		assertFalse(PeselValidator.isValid("4405140135"));
		assertFalse(PeselValidator.isValid("4405140135a"));
	}
}
