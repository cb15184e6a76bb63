/*
 * Declares no methods, so implementing it only tags a type.
 */
package app.config2;

public interface PlayerConfigMarker {
}
