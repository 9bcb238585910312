/*
 * Builds and sends the kontakt and zwrot emails. Each method creates a MimeMessagePreparator,
 * which JavaMailSender runs during send. The preparator loads the user by login and mails that
 * login as the recipient address. It takes the sender, template path and subject from the
 * application context's messages in the Polish locale. The body is the Velocity template rendered
 * with the user as the model. Spring must call setApplicationContext before either method runs,
 * and mail failures are logged rather than thrown.
 */
package service.email.mail;

import domain.Uzytkownik;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.mail.internet.MimeMessage;

import org.apache.log4j.Logger;
import org.apache.velocity.app.VelocityEngine;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.mail.MailException;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.mail.javamail.MimeMessagePreparator;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.velocity.VelocityEngineUtils;

import service.UzytkownikService;

@Transactional
public class MailServiceImpl implements MailService, ApplicationContextAware {
    private static final Logger log = Logger.getLogger(MailServiceImpl.class);

    @Autowired
    @Qualifier("velocityEngine")
    private VelocityEngine velocityEngine;

    @Autowired
    @Qualifier("mailSender")
    private JavaMailSender mailSender;
    /**
     * Used as the message source for the sender address, template locations and subjects. Only
     * setApplicationContext assigns it.
     */
    private ApplicationContext ac;

    @Autowired
    @Qualifier("uzytkownikService")
    private UzytkownikService uzytkownikService;

    @Override
    public void kontakt(final String login) {

        // The preparator runs lazily inside mailSender.send. So the user lookup, message-key reads
        // and template rendering all happen there, and Spring reports their errors from send as a
        // MailException.
        MimeMessagePreparator preparator = new MimeMessagePreparator() {
            @Override
            public void prepare(MimeMessage mimeMessage) throws Exception {
                Uzytkownik uzytkownik = uzytkownikService.getByLogin(login);
                MimeMessageHelper message = new MimeMessageHelper(mimeMessage, "UTF-8");
                // The login is used directly as the To address, so logins must be valid email
                // addresses.
                message.setTo(uzytkownik.getLogin());
                message.setFrom(ac.getMessage("common.email.from", null, new Locale("pl")));
                Map<String, Object> model = new HashMap<String, Object>();
                // Templates refer to the user entity under the key uzytkownik.
                model.put("uzytkownik", uzytkownik);
                String templateLocation = ac.getMessage("common.email.template.kontakt", null, new Locale("pl"));
                String text = VelocityEngineUtils.mergeTemplateIntoString(velocityEngine, templateLocation, "UTF-8", model);
                // false sends the rendered body as plain text, not HTML.
                message.setText(text, false);
                message.setSubject(ac.getMessage("common.email.subject.kontakt", null, new Locale("pl")));
            }
        };

        try {
            mailSender.send(preparator);
            log.error("---=== message (new message) sent to login " + login + " ===---");
        } catch(MailException me) {
            log.error("---=== sending message (new message) to login "+login+" failed ===---",me);
        }

    }

    @Override
    public void zwrot(final String login) {
        // Same as kontakt, except that the template and subject keys end in zwrot.
        MimeMessagePreparator preparator = new MimeMessagePreparator() {
            @Override
            public void prepare(MimeMessage mimeMessage) throws Exception {
                Uzytkownik uzytkownik = uzytkownikService.getByLogin(login);
                MimeMessageHelper message = new MimeMessageHelper(mimeMessage, "UTF-8");
                message.setTo(uzytkownik.getLogin());
                message.setFrom(ac.getMessage("common.email.from", null, new Locale("pl")));
                Map<String, Object> model = new HashMap<String, Object>();
                model.put("uzytkownik", uzytkownik);
                String templateLocation = ac.getMessage("common.email.template.zwrot", null, new Locale("pl"));
                String text = VelocityEngineUtils.mergeTemplateIntoString(velocityEngine, templateLocation, "UTF-8", model);
                message.setText(text, false);
                message.setSubject(ac.getMessage("common.email.subject.zwrot", null, new Locale("pl")));
            }
        };
        try {
            mailSender.send(preparator);
            log.error("---=== message (new message) sent to login " + login + " ===---");
        } catch(MailException me) {
            log.error("---=== sending message (new message) to login "+login+" failed ===---",me);
        }
    }

    public void setVelocityEngine(VelocityEngine velocityEngine) {
        this.velocityEngine = velocityEngine;
    }

    public void setMailSender(JavaMailSender mailSender) {
        this.mailSender = mailSender;
    }

    public void setUzytkownikService(UzytkownikService uzytkownikService) {
        this.uzytkownikService = uzytkownikService;
    }

    /**
     * Spring calls this at startup. Every message-key lookup in kontakt and zwrot depends on it.
     */
    @Override
    public void setApplicationContext(ApplicationContext ac) throws BeansException {
        this.ac = ac;
    }

}
