/*
 * Forwards every ISplashAdAPi call to the implementation returned by a service lookup repeated on
 * each call, so each call uses whatever is registered at that moment. Required reference
 * parameters are checked for null first; adModelExtra is passed through unchecked. With no
 * implementation, void calls do nothing, boolean queries answer false, getShareTools gives null
 * and getAdShowMaxTimes gives -1. The prevent-on-next-foreground flag is held only by the
 * implementation, so a value set while none is registered is lost.
 */
package com.fenrivel.novel.advert.splashad.api;

import android.app.Activity;
import android.view.ViewGroup;

import app.gecko.resource.ResourceUtils;
import app.ad.model.AdModel;
import app.ad.model.AdModelExtra;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SplashAdDelegator implements ISplashAdAPi {

    public static final SplashAdDelegator INSTANCE = new SplashAdDelegator();

    private SplashAdDelegator() {
    }

    @Override
    public void destroy() {
        // With no implementation destroy is a silent no-op.
        ISplashAdAPi api = (ISplashAdAPi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ISplashAdAPi.class));
        if (api != null) {
            api.destroy();
        }
    }

    @Override
    public void enterAbTest() {
        ISplashAdAPi api = (ISplashAdAPi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ISplashAdAPi.class));
        if (api != null) {
            api.enterAbTest();
        }
    }

    @Override
    public int getAdShowMaxTimes() {
        ISplashAdAPi api = (ISplashAdAPi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ISplashAdAPi.class));
        // With no implementation this is -1, so a limit check such as shown < max with shown at 0
        // evaluates 0 < -1 and yields false.
        return api != null ? api.getAdShowMaxTimes() : -1;
    }

    @Override
    public boolean getPreventAdOnNextForeground() {
        ISplashAdAPi api = (ISplashAdAPi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ISplashAdAPi.class));
        return api != null ? api.getPreventAdOnNextForeground() : false;
    }

    @Override
    public AdModel getShareTools() {
        ISplashAdAPi api = (ISplashAdAPi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ISplashAdAPi.class));
        // Null with no implementation; nothing passed to injectShareTools is kept by this class.
        return api != null ? api.getShareTools() : null;
    }

    @Override
    public boolean hasValidCache() {
        ISplashAdAPi api = (ISplashAdAPi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ISplashAdAPi.class));
        // False with no implementation, so callers see no valid cache.
        return api != null ? api.hasValidCache() : false;
    }

    @Override
    public void initAndLoadSplashAd(Activity context, ViewGroup adContainer, boolean isFromConsole, AdModelExtra adModelExtra) {
        // Both are checked before the lookup, so null fails even when no implementation is
        // registered.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adContainer, "adContainer");
        ISplashAdAPi api = (ISplashAdAPi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ISplashAdAPi.class));
        if (api != null) {
            api.initAndLoadSplashAd(context, adContainer, isFromConsole, adModelExtra);
        }
    }

    @Override
    public void injectShareTools(AdModel share) {
        // Only null is rejected; the model is handed on as given.
        Intrinsics.checkNotNullParameter(share, "share");
        ISplashAdAPi api = (ISplashAdAPi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ISplashAdAPi.class));
        if (api != null) {
            api.injectShareTools(share);
        }
    }

    @Override
    public boolean isColdBoot() {
        ISplashAdAPi api = (ISplashAdAPi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ISplashAdAPi.class));
        // False with no implementation, so callers then treat every start as not cold.
        return api != null ? api.isColdBoot() : false;
    }

    @Override
    public boolean isHotStartSplashAdActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ISplashAdAPi api = (ISplashAdAPi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ISplashAdAPi.class));
        // False with no implementation, whatever the activity.
        return api != null ? api.isHotStartSplashAdActivity(activity) : false;
    }

    @Override
    public void openSplashAdWebView(String url) {
        // Only null is rejected here; the url's content is left to the implementation.
        Intrinsics.checkNotNullParameter(url, "url");
        ISplashAdAPi api = (ISplashAdAPi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ISplashAdAPi.class));
        if (api != null) {
            api.openSplashAdWebView(url);
        }
    }

    @Override
    public void preloadSplashAd(Activity context, AdModelExtra adModelExtra) {
        // adModelExtra goes through unchecked and may be null.
        Intrinsics.checkNotNullParameter(context, "context");
        ISplashAdAPi api = (ISplashAdAPi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ISplashAdAPi.class));
        if (api != null) {
            api.preloadSplashAd(context, adModelExtra);
        }
    }

    @Override
    public void setPreventAdOnNextForeground(boolean value) {
        // With no implementation the value is dropped, and getPreventAdOnNextForeground then
        // answers false whatever was set.
        ISplashAdAPi api = (ISplashAdAPi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ISplashAdAPi.class));
        if (api != null) {
            api.setPreventAdOnNextForeground(value);
        }
    }

    @Override
    public boolean shouldShowSplashAd() {
        ISplashAdAPi api = (ISplashAdAPi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ISplashAdAPi.class));
        // False with no implementation, so callers are told not to show a splash ad.
        return api != null ? api.shouldShowSplashAd() : false;
    }
}
