/*
 * Declares a generic callback interface with no methods, so implementing it requires nothing.
 */
package app.ad.callback;

public interface AdLoadCallback<T> {
}
