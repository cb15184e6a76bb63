/*
 * An empty PageMarker whose instances compare only by identity, since equals isn't overridden.
 */
package app.comic.event;

public class BasePageSource implements PageMarker {
}
