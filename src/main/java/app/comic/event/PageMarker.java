/*
 * Declares no members, so implementing it, as ReadingFlag does, only marks a type.
 */
package app.comic.event;

public interface PageMarker {
}
