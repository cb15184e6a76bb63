package app.stats.event.helper;

/**
 * app.util2.AppUtils (report parameter helpers among them) under the package the search page
 * imports it from.
 */
public class EventUtils extends app.util2.AppUtils {
}
