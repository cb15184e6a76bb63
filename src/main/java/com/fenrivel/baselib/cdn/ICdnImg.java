/*
 * Contract for loading an image into a SimpleDraweeView and preloading URL lists to disk cache. It
 * extends IService so ResourceUtils.getService can supply an implementation.
 */
package com.fenrivel.baselib.cdn;

import app.sdk.core.image.load.TalveTixConstants;

import com.bytedance.news.common.service.manager.IService;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public interface ICdnImg extends IService {
    void load(SimpleDraweeView simpleDraweeView, String str, TalveTixConstants talveTixConstants);

    void preloadSpecificItemsToDiskCache(List<String> list);
}
