package app.book.model;

import java.io.Serializable;

/**
 * Subclasses inherit Serializable, so their non-transient fields serialize too.
 */
public class SerializableBase
        implements Serializable {
    public int version;
    public boolean flag;
    /** Set once the item's exposure has been reported (category book list), so it is reported once. */
    public boolean exposed;
}
