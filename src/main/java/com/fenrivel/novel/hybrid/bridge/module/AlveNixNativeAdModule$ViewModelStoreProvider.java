/*
 * Lazily supplies the activity's ViewModelStore to ViewModelLazy, so the view model that
 * AlveNixNativeAdModule fetches lives in that activity's store and is shared through it.
 */
package com.fenrivel.novel.hybrid.bridge.module;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlveNixNativeAdModule$ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public AlveNixNativeAdModule$ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.$activity.getViewModelStore();
        // Fails fast on a null store rather than handing null to ViewModelLazy.
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
