/*
 * Zero-argument factory for the PageLifecycleAdapter returned as the panel and list provider.
 */
package com.fenrivel.novel.feature.ug.alvenix.lite.defaultimpl;

import alvenix.page.bridge.impl.PageLifecycleAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PanelProviderFactory extends Lambda implements Function0 {

    public static final PanelProviderFactory INSTANCE = new PanelProviderFactory();

    public PanelProviderFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // A new adapter per call; the Lazy keeps the first.
        return new PageLifecycleAdapter();
    }
}
