package com.fenrivel.novel.cdn;

import app.talvetix.TalveTixConstants;
import app.cdn.CdnImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.cdn.ICdnImg;

import java.util.List;

/**
 * Thin bridge to CdnImageLoader. Both methods delegate unchanged, so all loading and caching
 * behavior lives there.
 */
public final class CdnImgImpl implements ICdnImg {
    @Override
    public void load(SimpleDraweeView draweeView, String url, TalveTixConstants talveTixConstants) {
        CdnImageLoader.INSTANCE.displayImage(draweeView, url, talveTixConstants);
    }

    @Override
    public void preloadSpecificItemsToDiskCache(List<String> urls) {
        CdnImageLoader.INSTANCE.preloadImages(urls);
    }
}
