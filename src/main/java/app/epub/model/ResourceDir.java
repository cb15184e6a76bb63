package app.epub.model;

/** A folder of the archive, by its path. */
public class ResourceDir {
    public final String path;

    public ResourceDir(String path) {
        this.path = path;
    }
}
