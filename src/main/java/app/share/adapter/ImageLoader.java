/*
 * Loads a share image by URL through BitmapUtils and reports the outcome through the success and
 * failure consumers in this package.
 */
package app.share.adapter;

import android.text.TextUtils;

import app.image.BitmapUtils;

import share.api.callback.ImageResultCallback;
import app.share.api.ShareImageInterface;

public final class ImageLoader implements ShareImageInterface {
    @Override
    public void loadImage(String url, ImageResultCallback callback) {
        // An empty or null URL returns here, so neither callback method ever runs.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        BitmapUtils.getBitmap(url).subscribe(new ImageSuccessCallback<>(callback), new ImageFailCallback<>(callback));
    }
}
