package app.epub.base;

/**
 * The base path that the EPUB stylesheet and resource paths resolve against; the chapter parser
 * resets it before it parses the bundled stylesheet.
 */
public final class PathConfig {
    public static String basePath = "";

    public static void setBasePath(String path) {
        basePath = path == null ? "" : path;
    }

    public static String getBasePath() {
        return basePath;
    }
}
