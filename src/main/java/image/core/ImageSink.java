/*
 * ImageHandler subtype adding no methods, so a sink is used only through the handler operations.
 */
package image.core;

public interface ImageSink extends ImageHandler {
}
