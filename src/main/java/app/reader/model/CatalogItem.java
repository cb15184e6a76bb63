package app.reader.model;

import java.io.Serializable;

/**
 * A catalog entry in the old cache format: the chapter id and its title. CatalogData adds the
 * volume and version fields.
 */
public class CatalogItem implements Serializable {
    private static final long serialVersionUID = 0;

    private final String id;
    private String name = "";

    public CatalogItem(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "CatalogItem(id=" + id + ", name=" + name + ")";
    }
}
