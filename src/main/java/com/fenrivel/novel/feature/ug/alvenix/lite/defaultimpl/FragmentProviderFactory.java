/*
 * Zero-argument factory for the TaskStatusProvider the service hands out as its fragment and
 * config provider.
 */
package com.fenrivel.novel.feature.ug.alvenix.lite.defaultimpl;

import alvenix.page.bridge.impl.TaskStatusProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProviderFactory extends Lambda implements Function0 {

    public static final FragmentProviderFactory INSTANCE = new FragmentProviderFactory();

    public FragmentProviderFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // A new TaskStatusProvider per call; the Lazy calls this once.
        return new TaskStatusProvider();
    }
}
