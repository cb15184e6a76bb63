package app.reader.monitor;

import android.text.Editable;

/**
 * Wraps an editable the reader hands on, so that its span count can be read from the text inside.
 */
public class EditableWrapper {
    public final Editable editable;

    public EditableWrapper(Editable editable) {
        this.editable = editable;
    }
}
