// Stand-in for the push SDK's banner image loader contract (its shortened package as the app imports it), written from its callers.
package lib.push.app.banner.api;

import android.graphics.Bitmap;

public interface ImageLoader {
    Bitmap loadBitmap(String imgUrl);
}
