// Stand-in for com.bytedance.android.service.manager.push.notification.AsyncImageDownloader (the push SDK's image downloader), written from its callers.
package com.bytedance.android.service.manager.push.notification;

import android.graphics.Bitmap;

import lib.push.client.image.ImageRequest;

public interface AsyncImageDownloader {
    Bitmap downloadImage(ImageRequest request);
}
