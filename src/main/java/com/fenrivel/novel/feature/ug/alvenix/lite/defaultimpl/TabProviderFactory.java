/*
 * Zero-argument factory for the StringFormatter returned as the tab provider and text transformer.
 */
package com.fenrivel.novel.feature.ug.alvenix.lite.defaultimpl;

import alvenix.page.bridge.impl.StringFormatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabProviderFactory extends Lambda implements Function0 {

    public static final TabProviderFactory INSTANCE = new TabProviderFactory();

    public TabProviderFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // A new formatter per call; the Lazy keeps the first.
        return new StringFormatter();
    }
}
