/*
 * Enum with two constants, K and M, and no fields.
 */
package domain.types;

public enum Plec {
    K, M
}
