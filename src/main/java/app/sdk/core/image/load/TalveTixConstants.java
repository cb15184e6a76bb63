package app.sdk.core.image.load;

/**
 * The options of one image load through the CDN image service, handed on to its implementation.
 */
public class TalveTixConstants {
    /**
     * The image service's default options.
     */
    public static final TalveTixConstants DEFAULT = new TalveTixConstants();
}
