/*
 * Loads a banner bitmap from a URL by building an image request and handing it to the push
 * library's synchronous downloader.
 */
package app.banner.impl;

import android.graphics.Bitmap;
import android.net.Uri;

import lib.push.app.banner.api.ImageLoader;
import lib.push.client.image.ImageRequest;

import com.bytedance.android.service.manager.push.notification.AsyncImageDownloader;

public class BannerImageLoader implements ImageLoader {

    public AsyncImageDownloader downloader;

    @Override
    public Bitmap loadBitmap(String imgUrl) {
        // Uri.parse does not check the string, so a malformed URL is only caught when the download
        // runs.
        ImageRequest request = new ImageRequest(Uri.parse(imgUrl), 0, 0, null);
        return downloader.downloadImage(request);
    }
}
