/*
 * Keeps per-thread settings (the ACL read role, the safe-write flag and the security-filter flag)
 * in one lazily created instance per thread. It also reads the current user's login and
 * authorities from Spring Security's SecurityContextHolder. Every static setting accessor goes
 * through getContext, so the first access on a thread starts from false flags and a null role.
 * Values stay on that thread until changed, since nothing here removes them. The login and
 * authority helpers throw ACLSecurityException when no Authentication is present.
 */
package commons;

import exception.ACLSecurityException;

import java.util.ArrayList;

import org.springframework.security.Authentication;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.security.userdetails.UserDetails;

/**
 * Kontekst sesji użytkownika
 * 
 */
public class BibliotekaThreadContext {
	

	/**
	 * Holds one instance per thread, filled on demand by getContext.
	 */
	private static ThreadLocal<BibliotekaThreadContext> context=new ThreadLocal();

	
	private boolean isSecurityFilterEnabled=false;
    private String aclRola;
    private boolean isSafeWrite=false;
    
    
    /**
	 * Rola potrzebna do odczytu w ACL
	 */
	public static String getAclRola() {
		return getContext().aclRola;
	}
	/**
	 * Rola potrzebna do odczytu w ACL
	 */
	public static void setAclRola(String aclRola) {
		getContext().aclRola=aclRola;
	}

	/**
	 * The constructor is private, so getContext is the only way an instance is created.
	 */
	private BibliotekaThreadContext() {
		super();
		 isSecurityFilterEnabled=false;
	}
	/**
	 * sprawdzanie typu zapisu
	 *
	 */
	public static boolean isSafeWrite() {
		return getContext().isSafeWrite;
	}
	/**
	 * ustawienie typu zapisu
	 *
	 */
	public static void setSafeWrite(boolean safeWrite) {
		getContext().isSafeWrite=safeWrite;
	}
	
	public static boolean isSecurityFilterEnabled() {
		return getContext().isSecurityFilterEnabled;
	}
	public static void setSecurityFilterEnabled(boolean isFilterApplied) {
		getContext().isSecurityFilterEnabled=isFilterApplied;
	}
	
	
	public static String getLogin() {
		final Authentication authentication=SecurityContextHolder.getContext().getAuthentication();
		if (authentication==null) throw new ACLSecurityException("user not authenicated");
		final Object obj=authentication.getPrincipal();
		if (obj instanceof UserDetails ){
			final UserDetails ud=(UserDetails)obj;
			return ud.getUsername();
		}
		
		// A principal that is not UserDetails, such as a plain String, ends in SecurityException.
		throw new java.lang.SecurityException("unknown UserDetails");
	}
	
	
	public static String[] getGroups() {
		final Authentication authentication=SecurityContextHolder.getContext().getAuthentication();
		if (authentication==null) throw new ACLSecurityException("user not authenicated");
		final GrantedAuthority[] ga=authentication.getAuthorities();
		// Only getGroups handles a null authority array, and it returns null here rather than an
		// empty array.
		if (ga==null) return null;
		final ArrayList<String> lista=new ArrayList();
		for (int i=0;i<ga.length;i++) {
			final String s=ga[i].getAuthority();
			/** bierzemy grupy użytkownika (bez ról, poza rolą administratora)
			 */
			if(s.startsWith("Role_")
			   && !s.equals("Role_Admin"))
				  continue;
			// For authorities {"Role_User", "Role_Admin", "G1"} this yields {"Role_Admin", "G1"}.
			// The prefix test is case-sensitive.
			lista.add(s);
		}
	    return lista.toArray(new String[0]);	
	}
	
	public static String[] getRolesAuthorities() {
		final Authentication authentication=SecurityContextHolder.getContext().getAuthentication();
		if (authentication==null) throw new ACLSecurityException("user not authenicated");
		final GrantedAuthority[] ga=authentication.getAuthorities();
		final ArrayList<String> lista=new ArrayList();
		for (int i=0;i<ga.length;i++) {
			final String s=ga[i].getAuthority();
			  /** bierzemy wszystkie uprawnienia*/
			lista.add(s);
		}
	   return lista.toArray(new String[0]);	
	}
	
	public static String[] getRoles() {
		final Authentication authentication=SecurityContextHolder.getContext().getAuthentication();
		if (authentication==null) throw new ACLSecurityException("user not authenicated");
		final GrantedAuthority[] ga=authentication.getAuthorities();
		final ArrayList<String> lista=new ArrayList();
		for (int i=0;i<ga.length;i++) {
		final String s=ga[i].getAuthority();
		 /** bierzemy tylko role*/
			if(!s.startsWith("Role_")) continue;
			// The same input {"Role_User", "Role_Admin", "G1"} yields {"Role_User", "Role_Admin"},
			// and "ROLE_USER" would not count as a role.
			lista.add(s);
		}
	    return lista.toArray(new String[0]);	
	}
	
	
	public static BibliotekaThreadContext getContext() {
		BibliotekaThreadContext ctx = context.get();
		// The first call on a thread creates and stores the instance; later calls on that thread
		// return the same one.
		if (ctx==null) {
			ctx = new BibliotekaThreadContext();
			context.set(ctx);
		}
		return ctx;
	}
	
	
}
