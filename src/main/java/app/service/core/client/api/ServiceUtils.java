package app.service.core.client.api;

/**
 * app.util2.AppUtils (shared preferences and server calls) under the package the sequel-book
 * manager imports it from.
 */
public class ServiceUtils extends app.util2.AppUtils {
}
