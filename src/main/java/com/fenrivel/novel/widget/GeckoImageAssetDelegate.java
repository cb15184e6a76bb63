/*
 * Lets Lottie read image assets from a folder on the file system, resolved by GeckoLottieView,
 * instead of from the app assets.
 */
package com.fenrivel.novel.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

public final class GeckoImageAssetDelegate implements ImageAssetDelegate {
    public final String folder;

    public GeckoImageAssetDelegate(String str) {
        this.folder = str;
    }

    @Override // com.airbnb.lottie.ImageAssetDelegate
    public final Bitmap fetchBitmap(LottieImageAsset imageAsset) {
        // decodeFile returns null if the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(this.folder + "/" + imageAsset.getFileName());
    }
}
