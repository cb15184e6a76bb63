/*
 * Zero-argument factory that supplies the ActivityBridge held in the service's bridgeLazy.
 */
package com.fenrivel.novel.feature.ug.alvenix.lite.defaultimpl;

import alvenix.page.bridge.impl.ActivityBridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BridgeProviderFactory extends Lambda implements Function0 {

    public static final BridgeProviderFactory INSTANCE = new BridgeProviderFactory();

    public BridgeProviderFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Builds a new ActivityBridge each time; the Lazy keeps only the first.
        return new ActivityBridge();
    }
}
