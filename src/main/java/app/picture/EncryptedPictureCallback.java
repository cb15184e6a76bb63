/*
 * Reports the start of an image request to a PictureLoader.LoadCallback and turns the downloaded
 * stream into bytes for the image loader. When the request starts, a type-1 result is posted;
 * PostMainThreadTask turns it into onLoadStart on the main-thread executor. readBytes chooses by
 * cacheKey: with no key the stream is read as it is; otherwise the stream and key go to
 * AppUtils.decryptAesGcm.
 */
package app.picture;

import android.text.TextUtils;

import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;

import imageloader.callback.BaseImageLoadCallback;
import imageloader.request.ImageRequest;

import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import kotlin.jvm.internal.Intrinsics;

/**
 * 加密图片回调
 */
public final class EncryptedPictureCallback extends BaseImageLoadCallback {

    public final PictureLoader loader;
    public final PictureLoader.LoadCallback listener;
    public final String cacheKey;

    public EncryptedPictureCallback(PictureLoader loader, PictureLoader.LoadCallback listener, String cacheKey) {
        this.loader = loader;
        this.listener = listener;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onRequestStart(ImageRequest request, Object param, String str, boolean cache) {
        PictureLoader.postResult(loader, 1, listener, null, 4);
    }

    @Override
    public byte[] readBytes(InputStream inputStream) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, java.io.IOException {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        // TextUtils.isEmpty is true for both null and a zero-length key, so either one skips
        // decryption. The crypto and IO exceptions in the throws clause pass unchanged to the
        // image loader.
        if (TextUtils.isEmpty(this.cacheKey)) {
            return AppUtilsKt.readAllBytes(inputStream);
        }
        return AppUtils.decryptAesGcm(inputStream, cacheKey);
    }
}
