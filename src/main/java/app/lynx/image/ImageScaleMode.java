package app.lynx.image;

/**
 * How an image is fit into its box.
 */
public enum ImageScaleMode {
    SCALE_TO_FILL,
    ASPECT_FIT,
    ASPECT_FILL,
    CENTER
}
