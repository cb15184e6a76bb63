/*
 * Zero-argument factory that supplies the PageBridgeStub held in the service's cacheLazy.
 */
package com.fenrivel.novel.feature.ug.alvenix.lite.defaultimpl;

import alvenix.page.bridge.impl.PageBridgeStub;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheProviderFactory extends Lambda implements Function0 {

    public static final CacheProviderFactory INSTANCE = new CacheProviderFactory();

    public CacheProviderFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Returns a new PageBridgeStub on every call; the Lazy keeps the first.
        return new PageBridgeStub();
    }
}
