package app.epub.model;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The files of the book by their path in the archive. dirByName maps a bare file name to the
 * folder that holds it, so a name given without its folder is found too.
 */
public class ResourceMap {
    public final Map<String, Resource> byHref = new LinkedHashMap<>();
    public final Map<String, ResourceDir> dirByName = new HashMap<>();

    public void add(Resource resource) {
        byHref.put(resource.href, resource);
    }

    /** The file at href, or, failing that, the file of that bare name in its folder; else null. */
    public Resource getResource(String href) {
        if (href == null) {
            return null;
        }
        Resource resource = byHref.get(href);
        if (resource != null) {
            return resource;
        }
        String name = href.substring(href.lastIndexOf('/') + 1);
        ResourceDir dir = dirByName.get(name);
        if (dir != null) {
            return byHref.get(dir.path + "/" + name);
        }
        return byHref.get(name);
    }
}
