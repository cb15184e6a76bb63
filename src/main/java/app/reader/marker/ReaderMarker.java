/*
 * Declares no members, so implementing it only tags a type as a ReaderMarker.
 */
package app.reader.marker;

public interface ReaderMarker {
}
