/*
 * Checks Regresja.wspolczynnikAASI as one minus the regression slope, and -1 for input arrays of
 * different lengths.
 */
package baza;

import static org.junit.Assert.*;

import org.junit.Test;

public class RegresjaTest {

	@Test
	public void jedenMinusNachylenieProstejRegresji() {
		assertEquals(0.0, Regresja.wspolczynnikAASI(new Integer[]{1, 2, 3}, new Integer[]{2, 3, 4}), 1e-9);
		// With x = {0,2,4} and y = {1,2,3}, the slope is 2/4 = 0.5, so 1 - 0.5 = 0.5.
		assertEquals(0.5, Regresja.wspolczynnikAASI(new Integer[]{0, 2, 4}, new Integer[]{1, 2, 3}), 1e-9);
	}

	@Test
	public void rozneDlugosciDajaMinusJeden() {
		assertEquals(-1.0, Regresja.wspolczynnikAASI(new Integer[]{1, 2}, new Integer[]{1}), 0.0);
	}
}
