/*
 * Wraps the one IReaderExitAdApi implementation found when INSTANCE is created and passes every
 * call straight to it. Unlike the per-call lookups used in the sibling delegators, it looks the
 * service up once in the constructor and stops if none is found. Loading this class before an
 * implementation is registered therefore fails, while later calls never meet a null delegate.
 */
package com.fenrivel.novel.advert.readerexitadapi;

import android.app.Activity;
import android.content.Context;

import app.gecko.resource.ResourceUtils;
import app.ad.extra.AdExtra;
import app.page.PageController;
import app.reader.core.ReaderContext;

import com.bytedance.news.common.service.manager.IService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ReaderExitAdDelegator implements IReaderExitAdApi {

    public static final ReaderExitAdDelegator INSTANCE = new ReaderExitAdDelegator();

    /**
     * Fixed for the life of the instance, so an implementation registered after this class loads
     * is never used.
     */
    private final IReaderExitAdApi delegate;

    private ReaderExitAdDelegator() {
        IService service = ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IReaderExitAdApi.class));
        // Throws when the lookup gave null; because this runs while INSTANCE is being created, the
        // class itself then fails to initialise.
        Intrinsics.checkNotNull(service);
        this.delegate = (IReaderExitAdApi) service;
    }

    @Override
    public void dismissDialog(boolean isTriggerShowInterAd) {
        // Forwarded unchanged; the interface calls this flag shouldExit.
        this.delegate.dismissDialog(isTriggerShowInterAd);
    }

    @Override
    public PageController getAdReaderBusiness() {
        return this.delegate.getAdReaderBusiness();
    }

    @Override
    public boolean hasDialogShow() {
        return this.delegate.hasDialogShow();
    }

    @Override
    public void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // context is checked here even though the delegate is already known to be non-null.
        this.delegate.init(context);
    }

    @Override
    public void recordInterstitialAdShowed() {
        this.delegate.recordInterstitialAdShowed();
    }

    @Override
    public void resetInterstitialAdShowed() {
        this.delegate.resetInterstitialAdShowed();
    }

    @Override
    public boolean singleShowVipRewardDialog(ReaderContext readerContext, Context context, Activity activity, AdExtra configuration, String scene) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(scene, "scene");
        // activity is the only reference argument not checked, so it may reach the implementation
        // as null.
        return this.delegate.singleShowVipRewardDialog(readerContext, context, activity, configuration, scene);
    }
}
