/*
 * Contract for sending the kontakt or zwrot email to the user with a given login.
 */
package service.email.mail;

public interface MailService {
    public void kontakt(String login);
    public void zwrot(String login);
}
