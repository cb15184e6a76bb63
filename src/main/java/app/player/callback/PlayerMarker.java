/*
 * Has no members, so it only marks implementing classes as a type that can be checked with
 * instanceof.
 */
package app.player.callback;

public interface PlayerMarker {
}
