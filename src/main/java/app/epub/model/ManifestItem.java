package app.epub.model;

/** An entry of the package's manifest: its id and the file it names. */
public class ManifestItem {
    public final String id;
    public final Resource resource;

    public ManifestItem(String id, Resource resource) {
        this.id = id;
        this.resource = resource;
    }
}
