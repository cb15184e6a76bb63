package app.image.decode;

/**
 * An image's bytes could not be decoded.
 */
public class ImageDecodeException extends Exception {
    public ImageDecodeException(String message) {
        super(message);
    }
}
