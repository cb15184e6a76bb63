package base.app.core.util;

/**
 * app.image.LogUtils2 under the package some callers import it from.
 */
public class AppLog2 extends app.image.LogUtils2 {
}
