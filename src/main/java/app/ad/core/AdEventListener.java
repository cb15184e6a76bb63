/*
 * Declares a listener interface with no methods, so implementing it requires nothing.
 */
package app.ad.core;

public interface AdEventListener {
}
