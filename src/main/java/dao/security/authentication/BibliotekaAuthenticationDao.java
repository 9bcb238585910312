/*
 * Supplies Spring Security with user details by looking up a Uzytkownik through Hibernate.
 * loadUserByUsername runs the HQL query injected through setLogin_HQL and binds the login to its
 * named parameter login, so setLogin_HQL must be called before the first lookup. The single
 * matching user becomes a Spring Security User whose authorities come from getAuthorities. Lookups
 * run in a read-only transaction, and each result is logged at debug level.
 */
package dao.security.authentication;

import domain.Uzytkownik;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.GrantedAuthorityImpl;
import org.springframework.security.userdetails.User;
import org.springframework.security.userdetails.UserDetails;
import org.springframework.security.userdetails.UserDetailsService;
import org.springframework.security.userdetails.UsernameNotFoundException;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class BibliotekaAuthenticationDao extends HibernateDaoSupport implements UserDetailsService
{
    private String login_HQL;
    protected final Logger logger = Logger.getLogger(this.getClass());

    @Transactional(readOnly=true)
    public UserDetails loadUserByUsername(String login)throws UsernameNotFoundException, DataAccessException
    {
        List<Uzytkownik> uzytkownikList = (List<Uzytkownik>) getHibernateTemplate().findByNamedParam(login_HQL,"login",login);
        // Zero matches and duplicate logins both fail here, so a login must match exactly one row.
        if (uzytkownikList.size() != 1) throw new UsernameNotFoundException("Login not found " + login);

        Uzytkownik uzytkownik =  uzytkownikList.get(0);
        GrantedAuthority[] arrayAuths = getAuthorities(uzytkownik);

        // Only the active flag can disable the account: account expiry, credential expiry and
        // locking are all passed as true, meaning never expired and never locked.
        User authUser = new User(uzytkownik.getLogin(), uzytkownik.getHaslo(), uzytkownik.isAktywny(), true, true, true, arrayAuths);
        getHibernateTemplate().flush();
        logger.debug("AuthenticationDao User : " + authUser.toString());
        return authUser;
    }

    /**
     * Every user gets Authenticated_User and admins also get Role_Admin, so an admin yields a
     * two-element array and any other user a one-element array.
     */
    private GrantedAuthority[] getAuthorities(Uzytkownik uzytkownik)
    {
        List<String> grantedAuth = new ArrayList<String>();
        grantedAuth.add("Authenticated_User");
        if( uzytkownik.isAdmin() ) grantedAuth.add("Role_Admin");
        logger.debug("Authourities granted: " + grantedAuth.toString());

        // map to the Granted Authourities array
        GrantedAuthority[] ga = new GrantedAuthority[grantedAuth.size()];
        for (int i=0;i<grantedAuth.size();i++) 
        	ga[i] = new GrantedAuthorityImpl(grantedAuth.get(i));
        return ga;
    }

    public void setLogin_HQL(String login_HQL)
    {
        this.login_HQL = login_HQL;
    }
}
