package app.security.bridge.core.support.model;

import java.util.List;

/**
 * A model a bridge method reads from or writes to the page: it names the fields that travel.
 */
public abstract class BaseModel {
    public abstract List<String> getFieldNames();
}
