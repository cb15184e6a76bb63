/*
 * Keeps the paging state and observable data for one category tab: an offset and a hasMore flag,
 * two Disposable slots, and status live data for the tab's categories and its filter page state.
 */
package com.fenrivel.novel.pages.library.category.data;

import androidx.lifecycle.ViewModel;

import app.category.ui.model.CategoryConstants;
import app.category.ui.model.CategoryPageState;
import app.category.ui.model.CategoryTabData;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;

import io.reactivex.disposables.Disposable;

public final class CategoryTabViewModel extends ViewModel {

    public long offset;
    public boolean hasMore = true;
    public Disposable refreshDisposable;
    public Disposable loadDisposable;
    public final StatusMutableLiveData<CategoryTabData> categoriesLiveData = new StatusMutableLiveData<>();
    public final CategoryConstants repository = new CategoryConstants();
    public final StatusMutableLiveData<CategoryPageState> filterLiveData = new StatusMutableLiveData<>();

    /**
     * Puts paging back to its start, with offset 0 and hasMore true; the live data and disposables
     * are left as they are.
     */
    public final void reset() {
        this.offset = 0;
        this.hasMore = true;
    }
}
