/*
 * Contains only an empty main method, so running it does nothing.
 */
package baza;

public class Rangi {

	
	public static void main(String[] args) {
	}

}
