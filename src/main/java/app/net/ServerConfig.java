package app.net;

/**
 * Where the app's server calls go: the "app.server" setting (a system property, else the
 * APP_SERVER environment variable), by default http://127.0.0.1:8080, this machine. A server
 * address fixed in the code keeps its path and takes the setting's scheme, host and port.
 */
public final class ServerConfig {
    public static final String SETTING = "app.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080";

    private ServerConfig() {
    }

    public static String server() {
        String value = System.getProperty(SETTING);
        if (value == null || value.isEmpty()) {
            value = System.getenv("APP_SERVER");
        }
        if (value == null || value.isEmpty()) {
            value = DEFAULT_SERVER;
        }
        return value.endsWith("/") ? value.substring(0, value.length() - 1) : value;
    }

    /**
     * "https://api.host.example/common" gives "http://127.0.0.1:8080/common" by default.
     */
    public static String resolve(String fixedUrl) {
        int scheme = fixedUrl.indexOf("://");
        int pathStart = scheme < 0 ? -1 : fixedUrl.indexOf('/', scheme + 3);
        return server() + (pathStart < 0 ? "" : fixedUrl.substring(pathStart));
    }
}
