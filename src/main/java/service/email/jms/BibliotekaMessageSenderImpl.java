/*
 * Wraps a login in a KontaktMessage or ZwrotMessage and passes it to the injected JmsTemplate. The
 * template serialises the object into a JMS message and sends it to its default destination. The
 * payload classes are the same types BibliotekaMessageListener checks for, and that check decides
 * which email is sent.
 */
package service.email.jms;

import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.transaction.annotation.Transactional;

import service.email.jms.message.KontaktMessage;
import service.email.jms.message.ZwrotMessage;

@Transactional
public class BibliotekaMessageSenderImpl implements BibliotekaMessageSender {
    private final Logger log = Logger.getLogger(getClass());
    
    /**
     * Needs a default destination configured, because convertAndSend is called here without naming
     * one.
     */
    @Autowired
    @Qualifier("jmsTemplate")
    private JmsTemplate jmsTemplate;
    
    /** 
     * Wysyla przez JMS komunikat kontaktowy dla podanego loginu.
     */
    @Override
    public void kontaktMessage(String login) {
        log.error("sending JMS message (new message) to login "+login);
        
        // obiekt do przesłania
        KontaktMessage km = new KontaktMessage();
        km.setLogin(login);
        // jmsTemplate sam konwertuje obiekt na komunikat
        jmsTemplate.convertAndSend(km);

        
    }
    
    /** 
     * Wysyla przez JMS komunikat o zwrocie dla podanego loginu.
     */
    @Override
    public void zwrotMessage(String login) {
        log.error("sending JMS message (new message) to login "+login);
        // Same steps as kontaktMessage. Only the payload class differs, and that class is what
        // picks the zwrot email.
        ZwrotMessage zm = new ZwrotMessage();
        zm.setLogin(login);
        jmsTemplate.convertAndSend(zm);
    }
    
    
    
    public JmsTemplate getJmsTemplate() {
        return jmsTemplate;
    }

    /**
     * Lets the template be set by hand, as well as by autowiring.
     */
    public void setJmsTemplate(JmsTemplate jmsTemplate) {
        this.jmsTemplate = jmsTemplate;
    }

}
