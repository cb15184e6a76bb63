/*
 * Creates a UgStub when constructed and requires UgManager.getInstance() to return a non-null
 * value, so construction fails with NullPointerException if no instance is available.
 */
package com.fenrivel.novel.feature.coldboot.infinite;

import androidx.lifecycle.ViewModel;

import app.attribution.UgManager;
import app.ug.stub.UgStub;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;

import java.util.Objects;

public final class ColdBootInfiniteViewModel extends ViewModel {
    public UgStub ugStub;

    public ColdBootInfiniteViewModel() {
        new StatusMutableLiveData<>();
        ugStub = new UgStub();
        UgManager.Companion companion = UgManager.Companion;
        Objects.requireNonNull(UgManager.getInstance());
        Objects.requireNonNull(UgManager.getInstance());
    }
}
