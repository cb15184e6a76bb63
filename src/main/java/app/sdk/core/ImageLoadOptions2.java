package app.sdk.core;

import app.image.fresco.option.FrescoImageOptions;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * The scale type the store cards load CDN images with: Fresco's default (FrescoImageOptions).
 */
public final class ImageLoadOptions2 {
    public static final ScalingUtils.ScaleType DEFAULT = FrescoImageOptions.DEFAULT_SCALE_TYPE;

    private ImageLoadOptions2() {
    }
}
