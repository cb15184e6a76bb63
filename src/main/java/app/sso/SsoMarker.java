/*
 * Marker interface with no methods; SsoLoginRequest implements it.
 */
package app.sso;

public interface SsoMarker {

}
