package imageloader.config;

/**
 * An image loader with its decoding settings; DEFAULT decodes with the default ones.
 */
public class ImageListener {

    public static final ImageListener DEFAULT = new ImageListener(new ImageConfig());

    public final ImageConfig config;

    public ImageListener(ImageConfig config) {
        this.config = config;
    }
}
