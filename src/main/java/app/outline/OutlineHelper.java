package app.outline;

/**
 * The shared helpers of app.util2.AppUtils under the name the reading-info recorder imports.
 */
public final class OutlineHelper extends app.util2.AppUtils {
}
