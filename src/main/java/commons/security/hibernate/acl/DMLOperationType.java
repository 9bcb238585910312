/*
 * Lists the three kinds of data change and maps each to an integer code equal to its declaration
 * position (Insert 0, Update 1, Delete 2) and back. An unknown code looks up as null.
 */
package commons.security.hibernate.acl;

import java.util.HashMap;
import java.util.Map;

public enum DMLOperationType {

	Insert("Insert"),
	Update("Update"),
	Delete("Delete");
	
	private final String opis;
	private static final Map<Integer, DMLOperationType>mapaWartosci = new HashMap<Integer, DMLOperationType>();
	
	static {
		for (DMLOperationType w : DMLOperationType.values()) {
			mapaWartosci.put(w.ordinal(), w);
		}
    }

	private DMLOperationType(String opis)
	{
		this.opis = opis;
	}
	
	public int getWartosc()
	{
		return ordinal();
	}
	
	public static DMLOperationType get(int wartosc) 
	{
	    return mapaWartosci.get(wartosc);
	}
}
