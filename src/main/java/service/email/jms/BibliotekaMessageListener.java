/*
 * Turns incoming JMS messages into emails. A KontaktMessage payload calls MailService.kontakt and
 * a ZwrotMessage payload calls MailService.zwrot, each with the login the payload carries.
 * Messages that are not an ObjectMessage are dropped without a log entry. Unrecognised payload
 * types are logged and nothing else happens.
 */
package service.email.jms;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.transaction.annotation.Transactional;

import service.email.jms.message.KontaktMessage;
import service.email.jms.message.ZwrotMessage;
import service.email.mail.MailService;

@Transactional
public class BibliotekaMessageListener implements MessageListener {

    /**
     * An instance logger, so each entry is tagged with the runtime class.
     */
    private final Logger log = Logger.getLogger(getClass());

    @Autowired
    @Qualifier("mailService")
    MailService mailService;


    @Override
    public void onMessage(Message message) {
        // Only an ObjectMessage carries a Java object payload, so text, map and byte messages skip
        // every branch.
        if (message instanceof ObjectMessage) {
            try {
                log.error("JMS message received: " + message.getClass().getSimpleName());
                ObjectMessage ob = (ObjectMessage)message;
                // The payload's runtime class chooses the email, so the sender has to use exactly
                // these message classes.
                if (ob.getObject() instanceof KontaktMessage) {
                    mailService.kontakt(((KontaktMessage)ob.getObject()).getLogin());
                } else if (ob.getObject() instanceof ZwrotMessage){
                    mailService.zwrot(((ZwrotMessage)ob.getObject()).getLogin());
                } else {
                    log.error("Unknown message type \n" + message + " \n " + ob + "\n");
                }
            } catch (JMSException e) {
                // getObject throws JMSException when it cannot read the payload. The exception is
                // logged and not rethrown, so onMessage always returns normally.
                log.error("JMSException ", e);
            }
        }
    }

    /**
     * Lets the mail service be set by hand, as well as through the autowired field.
     */
    public void setMailService(MailService mailService) {
        this.mailService = mailService;
    }
    
}
