/*
 * Supplies the activity's default ViewModelProvider.Factory as a zero-argument Kotlin function, so
 * a ViewModelLazy asks for the factory only when it first builds the treasure-box adapter's view
 * model.
 */
package com.fenrivel.novel.pages.polaris.treasureboxad;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HubAdTreasureBoxAdapter$DefaultViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $this_defaultViewModelProviderFactory;

    public HubAdTreasureBoxAdapter$DefaultViewModelFactoryProvider(ComponentActivity activity) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.$this_defaultViewModelProviderFactory = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // Read from the activity on each call; nothing is cached here.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_defaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
