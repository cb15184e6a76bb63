/*
 * Final class with no members that implements SsoMarker.
 */
package app.sso;

public final class SsoLoginRequest implements SsoMarker {

}
