/*
 * Marker interface that only extends the bundled AccountSec interface and declares nothing itself.
 */
package app.auth.marker;

public interface AuthMarker extends bundled.account.sdk.core.security.AccountSec {
}
