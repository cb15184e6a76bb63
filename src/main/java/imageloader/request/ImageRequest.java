package imageloader.request;

/**
 * One image to load: its url and the key it is cached under.
 */
public class ImageRequest {

    public final String url;

    public final String cacheKey;

    public ImageRequest(String url, String cacheKey) {
        this.url = url;
        this.cacheKey = cacheKey;
    }
}
