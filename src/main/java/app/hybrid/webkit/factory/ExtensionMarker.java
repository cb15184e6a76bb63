/*
 * Declares no members, so implementing it only adds a type tag.
 */
package app.hybrid.webkit.factory;

public interface ExtensionMarker {
}
