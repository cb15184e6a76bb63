package app.helper;

/**
 * app.util2.AppUtils (report parameter helpers among them) under the package the search reporter
 * imports it from.
 */
public class ParamsHelper extends app.util2.AppUtils {
}
