package commons.editor;

import java.text.SimpleDateFormat;

import org.springframework.beans.propertyeditors.CustomDateEditor;

/**
 * Edytor daty w formacie rrrr-mm-dd; pusty tekst daje null.
 */
public class DateEditor extends CustomDateEditor {

    public DateEditor() {
        super(new SimpleDateFormat("yyyy-MM-dd"), true);
    }
}
