/*
 * Declares an empty marker interface with no methods to implement.
 */
package app.module.api;

public interface MarkerApi {
}
