package app.support;

/**
 * app.util2.AppUtils under the name and package the store's load consumers import it by.
 */
public class ParamsHelper extends app.util2.AppUtils {
}
