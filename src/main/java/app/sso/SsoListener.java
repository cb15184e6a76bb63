/*
 * Receives a result, passed as an SsoMarker, through onSsoResult.
 */
package app.sso;

public interface SsoListener {

  void onSsoResult(SsoMarker ssoResponse);

}
