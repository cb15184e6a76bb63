/*
 * Hands the activity's ViewModelStore to a ViewModelLazy as a zero-argument function, so the store
 * is looked up only when the view model is first needed and the view model lives as long as that
 * store.
 */
package com.fenrivel.novel.pages.polaris.goldcointask;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HubRewardAdGoldCoinAdapter$ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity $this_viewModelStore;

    public HubRewardAdGoldCoinAdapter$ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.$this_viewModelStore = activity;
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$this_viewModelStore.getViewModelStore();
        return viewModelStore;
    }
}
