package image.source;

/**
 * Has no fields or methods beyond those of Object.
 */
public class ImageKey {
}
