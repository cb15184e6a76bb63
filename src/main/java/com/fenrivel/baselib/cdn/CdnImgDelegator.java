/*
 * Eager singleton that resolves an ICdnImg implementation through ResourceUtils.getService while
 * the class initializes, then forwards both interface calls to it. If no service is found,
 * checkNotNull throws during class initialization, so the first access to INSTANCE fails.
 * preloadSpecificItemsToDiskCache rejects a null list under the name urls before delegating. load
 * passes its arguments through unchecked.
 */
package com.fenrivel.baselib.cdn;

import app.gecko.resource.ResourceUtils;
import app.sdk.core.image.load.TalveTixConstants;

import com.bytedance.news.common.service.manager.IService;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CdnImgDelegator implements ICdnImg {
    public static final CdnImgDelegator INSTANCE = new CdnImgDelegator();
    private final ICdnImg delegate;

    private CdnImgDelegator() {
        IService service = ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ICdnImg.class));
        Intrinsics.checkNotNull(service);
        delegate = (ICdnImg) service;
    }

    @Override // com.fenrivel.baselib.cdn.ICdnImg
    public void load(SimpleDraweeView view, String str, TalveTixConstants talveTixConstants) {
        delegate.load(view, str, talveTixConstants);
    }

    @Override // com.fenrivel.baselib.cdn.ICdnImg
    public void preloadSpecificItemsToDiskCache(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "urls");
        delegate.preloadSpecificItemsToDiskCache(list);
    }
}
