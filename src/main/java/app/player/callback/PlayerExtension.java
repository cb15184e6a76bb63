/*
 * Declares no methods, so it only serves as a type that classes implement and callers can test
 * with instanceof.
 */
package app.player.callback;

public interface PlayerExtension {
}
