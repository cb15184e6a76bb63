/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package app.shortvideo.callback;

public interface Marker {
}
