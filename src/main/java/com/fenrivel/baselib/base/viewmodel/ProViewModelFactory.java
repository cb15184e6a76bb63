/*
 * Lets a subclass supply one prebuilt ViewModel. create returns buildViewModel() when the
 * requested class equals getModelClass() and the result is non-null. Otherwise it falls back to
 * AndroidViewModelFactory's own creation.
 */
package com.fenrivel.baselib.base.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

    public ProViewModelFactory(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }

    public abstract ViewModel buildViewModel();

    public abstract Class<? extends ViewModel> getModelClass();

    @Override 
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Exact class equality: asking for a superclass or subclass of getModelClass() skips
        // buildViewModel.
        if (Intrinsics.areEqual(modelClass, getModelClass())) {
            ViewModel viewModel = buildViewModel();
            if (viewModel != null) {
                return (T) viewModel;
            }
        }
        return super.create(modelClass);
    }
}
