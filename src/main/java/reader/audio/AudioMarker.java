/*
 * Empty marker interface; it declares no members for implementers to provide.
 */
package reader.audio;

public interface AudioMarker {
}
