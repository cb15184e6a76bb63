/*
 * Forwards every IAdFailedCardApi call to an implementation that ResourceUtils.getService returns
 * for the interface's Kotlin class. The private constructor makes INSTANCE the only instance.
 * Nothing is cached, so each method repeats the lookup and cast on every call. When the lookup
 * yields null, the two factory methods return null and init and tryRestoreOfferWallTaskDone do
 * nothing, so callers must handle null results.
 */
package com.fenrivel.novel.advert.adfailedcard.api;

import app.ad.format.AdFormatMarker;
import app.ad.format.AdFormatType;
import app.page.PageController;
import app.reader.core.ReaderContext;
import app.gecko.resource.ResourceUtils;

import kotlin.jvm.internal.Reflection;

public final class AdFailedCardDelegator implements IAdFailedCardApi {

    public static final AdFailedCardDelegator INSTANCE = new AdFailedCardDelegator();

    private AdFailedCardDelegator() {
    }

    @Override
    public AdFormatMarker createAdFailedCardManager(ReaderContext readerContext, AdFormatType targetAd, String position) {
        IAdFailedCardApi restore = (IAdFailedCardApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IAdFailedCardApi.class));
        // A missing implementation gives null here rather than an exception.
        AdFormatMarker result = restore != null ? restore.createAdFailedCardManager(readerContext, targetAd, position) : null;
        return result;
    }

    @Override
    public PageController getAdReaderBusiness(ReaderContext readerContext) {
        IAdFailedCardApi restore = (IAdFailedCardApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IAdFailedCardApi.class));
        PageController result = restore != null ? restore.getAdReaderBusiness(readerContext) : null;
        return result;
    }

    @Override
    public void init(ReaderContext readerContext) {
        IAdFailedCardApi restore = (IAdFailedCardApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IAdFailedCardApi.class));
        if (restore != null) {
            restore.init(readerContext);
        }
    }

    @Override
    public void tryRestoreOfferWallTaskDone() {
        IAdFailedCardApi restore = (IAdFailedCardApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IAdFailedCardApi.class));
        if (restore != null) {
            restore.tryRestoreOfferWallTaskDone();
        }
    }
}
