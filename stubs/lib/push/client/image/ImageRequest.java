// Stand-in for the push SDK's image request (its shortened package as the app imports it), written from its callers.
package lib.push.client.image;

import android.net.Uri;

public class ImageRequest {
    public final Uri uri;
    public final int width;
    public final int height;
    public final Object extra;

    public ImageRequest(Uri uri, int width, int height, Object extra) {
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.extra = extra;
    }
}
