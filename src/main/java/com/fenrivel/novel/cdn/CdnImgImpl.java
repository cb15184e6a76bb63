/*
 * Implements the ICdnImg contract by passing both single-image display and disk-cache preloading
 * straight to the shared CdnImageLoader singleton.
 */
package com.fenrivel.novel.cdn;

import app.sdk.core.image.load.TalveTixConstants;
import app.cdn.CdnImageLoader;
import app.image.fresco.option.FrescoImageOptions;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.cdn.ICdnImg;

import java.util.List;

public final class CdnImgImpl implements ICdnImg {
    @Override
    public void load(SimpleDraweeView draweeView, String url, TalveTixConstants talveTixConstants) {
        // The load options carry no settings, so the image gets Fresco's default scale type.
        CdnImageLoader.INSTANCE.displayImage(draweeView, url, FrescoImageOptions.DEFAULT_SCALE_TYPE);
    }

    @Override
    public void preloadSpecificItemsToDiskCache(List<String> urls) {
        // The whole list goes to the loader in one call, and no URLs are filtered or de-duplicated
        // here.
        CdnImageLoader.INSTANCE.preloadImages(urls);
    }
}
