/*
 * Empty interface; the consumers here cast it to EmitterCallback.
 */
package app.lorviren.image;

public interface ImageCallback {
}
