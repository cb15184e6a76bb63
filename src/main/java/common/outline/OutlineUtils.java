package common.outline;

/**
 * app.util2.AppUtils under the name and package the store repository imports it by.
 */
public class OutlineUtils extends app.util2.AppUtils {
}
