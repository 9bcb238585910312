/*
 * Maps each constant to a string label and back, through a static label-to-constant lookup.
 */
package domain.types;

import java.util.HashMap;
import java.util.Map;

public enum TypLista{
    FAKTURY("Faktury"), UZYTKOWNIK("Uzytkownik"), KOMPUTER("Komputer"), PROGRAM("Program"), 
    SKANER("Skaner"), DRUKARKA("Drukarka"), INNE("Inne"),
    RAPORT_BUDYNEK("RaportBudynek"), RAPORT_SPRZET("RaportSprzet"), RAPORT_KOMPUTER("RaportKomputer"), 
    RAPORT_PROGRAM("RaportProgram"), RAPORT_SKANER("RaportSkaner"), RAPORT_DRUKARKA("RaportDrukarka"), 
    RAPORT_INNE("RaportInne"), UZGODNIENIA("Uzgodnienia");

    private final String label;
    /**
     * The static block below fills this map once, after all constants exist, so lookups match
     * labels exactly and are case-sensitive.
     */
    private static Map<String, TypLista> actionMap = new HashMap<String, TypLista>();

    static {
        for (TypLista typ : values()) {
            actionMap.put(typ.label, typ);
        }
    }

    private TypLista(final String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns null for any text that is not one of the labels above, for example "faktury" in
     * lowercase.
     */
    public static TypLista get(final String label) {
        return actionMap.get(label);
    }
}
