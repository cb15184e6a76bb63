package app.lynx.image.request;

/**
 * Whether an image is resized to its box when it is decoded.
 */
public enum ResizeMode {
    AUTO,
    RESIZE,
    NONE
}
