/*
 * Lazily supplies the activity's default view-model factory, the factory argument that
 * AlveNixNativeAdModule passes to ViewModelLazy when it looks up the benefit page view model.
 */
package com.fenrivel.novel.hybrid.bridge.module;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlveNixNativeAdModule$DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public AlveNixNativeAdModule$DefaultViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$activity.getDefaultViewModelProviderFactory();
        // Fails fast if the activity returns a null factory, so ViewModelLazy is never handed
        // null.
        Intrinsics.checkExpressionValueIsNotNull(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
