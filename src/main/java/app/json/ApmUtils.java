package app.json;

/**
 * Where the JSON helpers send the exceptions they catch: the shared {@link apm.util.ApmUtils}, which
 * logs each one under its scene name; the helper goes on with its default.
 */
public final class ApmUtils {

    public static final ApmUtils INSTANCE = new ApmUtils();

    private ApmUtils() {
    }

    public void reportInternalError(String scene, Throwable throwable) {
        apm.util.ApmUtils.reportInternalError(scene, throwable);
    }
}
