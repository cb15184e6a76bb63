/*
 * ViewModel factory made by MBaseFragment.createViewModel: it reports the requested class and
 * builds the model by calling the fragment's provideViewModel, whose base version returns null.
 */
package com.fenrivel.baselib.base;

import androidx.lifecycle.ViewModel;

import com.fenrivel.baselib.base.viewmodel.ProViewModelFactory;

public final class MBaseFragment$createViewModel$1 extends ProViewModelFactory {
    public final Class modelClass;
    public final MBaseFragment fragment;

    @Override
    public Class getModelClass() {
        return modelClass;
    }

    public MBaseFragment$createViewModel$1(Class cls, MBaseFragment fragment, BaseApplication application) {
        super(application);
        modelClass = cls;
        this.fragment = fragment;
    }

    @Override
    public ViewModel buildViewModel() {
        return fragment.provideViewModel();
    }
}
