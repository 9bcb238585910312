/*
 * Eight constants with no fields; their declaration order fixes their ordinal values.
 */
package exception;

public enum InvalidPasswordCodes {
    PasswordTooLong,
    PasswordTooShort,
    NewPasswordsDontMatch,
    InvalidPassword,
    PasswordWithoutDigits,
    PasswordWithoutSpecialCharacters,
    PasswordAlreadyUsed,
    PasswordEmpty;
    
}
