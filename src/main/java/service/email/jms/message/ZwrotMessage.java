/*
 * Serializable JMS payload. Its only data is the login that receives the zwrot email.
 */
package service.email.jms.message;

import java.io.Serializable;

public class ZwrotMessage implements Serializable {

    private static final long serialVersionUID = -6821540748859135360L;
    String login;
    
    public String getLogin() {
        return login;
    }
    public void setLogin(String login) {
        this.login = login;
    }
    
    
}
