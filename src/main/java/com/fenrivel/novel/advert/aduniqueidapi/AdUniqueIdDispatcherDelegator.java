/*
 * Passes each AdUniqueIdDispatcher call to the implementation that ResourceUtils.getService
 * returns for the interface's Kotlin class, through the single INSTANCE. The lookup repeats on
 * every call and nothing is cached. Without an implementation, the two getters return null and
 * init does nothing.
 */
package com.fenrivel.novel.advert.aduniqueidapi;

import android.content.Context;

import app.ad.position.AdPosition;
import app.ad.util.AdConstants;
import app.ad.util.AdHelper;
import app.gecko.resource.ResourceUtils;

import kotlin.jvm.internal.Reflection;

public final class AdUniqueIdDispatcherDelegator implements AdUniqueIdDispatcher {

    public static final AdUniqueIdDispatcherDelegator INSTANCE = new AdUniqueIdDispatcherDelegator();

    private AdUniqueIdDispatcherDelegator() {
    }

    @Override
    public AdConstants getAdFreqConfig(AdPosition adPosition) {
        AdUniqueIdDispatcher restore = (AdUniqueIdDispatcher) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(AdUniqueIdDispatcher.class));
        AdConstants result = restore != null ? restore.getAdFreqConfig(adPosition) : null;
        return result;
    }

    @Override
    public AdHelper getAdId(AdPosition adPosition) {
        AdUniqueIdDispatcher restore = (AdUniqueIdDispatcher) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(AdUniqueIdDispatcher.class));
        AdHelper result = restore != null ? restore.getAdId(adPosition) : null;
        return result;
    }

    @Override
    public void init(Context context) {
        AdUniqueIdDispatcher restore = (AdUniqueIdDispatcher) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(AdUniqueIdDispatcher.class));
        if (restore != null) {
            restore.init(context);
        }
    }

    @Override
    public boolean isAdIdUpdateSuccess() {
        AdUniqueIdDispatcher restore = (AdUniqueIdDispatcher) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(AdUniqueIdDispatcher.class));
        // With no implementation this reports false, so a missing service reads as a failed update
        // rather than throwing.
        boolean result = restore != null ? restore.isAdIdUpdateSuccess() : false;
        return result;
    }
}
