/*
 * Contract for queueing a kontakt or zwrot notification for one login.
 */
package service.email.jms;

public interface BibliotekaMessageSender {
    public void kontaktMessage(String login);
    public void zwrotMessage(String login);
}
