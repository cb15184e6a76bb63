/*
 * Abstract base for the library's tab pages, each listing DATA items through a T binding. It
 * passes the base fragment's lifecycle hooks on to the names the Kotlin pages override, so a page
 * implements bindListener, initViewObservable, onVisible, onInvisible or onFragmentSelected
 * instead of the base hooks. It also holds page state the library screen reads: whether the
 * content view exists, whether edit mode is on and which kind of edit is active.
 */
package com.fenrivel.novel.pages.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.pages.library.BookLibraryView;
import app.pages.library.EditMode;

import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.novel.pages.library.bookshelf.BookLibraryViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseLibrarySubFragment<DATA, T extends ViewDataBinding> extends MBaseFragment<T> {
    public boolean isDataLoaded;
    public boolean isEditing;
    public boolean isViewCreated;
    public BookLibraryView listener;
    public BookLibraryViewModel viewModel;
    /**
     * Edit kind a page holds until enterEditMode records another.
     */
    public EditMode editType = EditMode.BookEdit;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void initData() {
    }

    public abstract List<DATA> getDataList();

    public abstract int getPageType();

    public abstract void loadData();

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle) {
        View createContentView;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        createContentView = onCreateContentView(layoutInflater, viewgroup, bundle);
        this.isViewCreated = true;
        return createContentView;
    }

    /** Builds the page's content view; a page may override it to add its own setup around it. */
    public View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle) {
        return super.createContentView(layoutInflater, viewgroup, bundle);
    }

    /** The library screen the page reports to (listener), under the name the Kotlin pages use. */
    public BookLibraryView getMainTab() {
        return this.listener;
    }

    // The hooks of the base fragment under the names the Kotlin pages override: each base hook hands
    // on to the page's one.
    @Override
    public void initListener() {
        bindListener();
    }

    public void bindListener() {
    }

    @Override
    public void initObserver() {
        initViewObservable();
    }

    public void initViewObservable() {
    }

    @Override
    public void onShow() {
        super.onShow();
        onVisible();
    }

    public void onVisible() {
    }

    @Override
    public void onHide() {
        super.onHide();
        onInvisible();
    }

    public void onInvisible() {
    }

    @Override
    public void onVisibilityDispatched(Boolean visible) {
        onFragmentSelected(visible);
    }

    public void onFragmentSelected(Boolean isSelected) {
    }

    public boolean isViewInitialized() {
        return this.isViewCreated;
    }

    /** True when the page handled the back press itself. */
    public boolean handleBackPress() {
        return false;
    }

    /**
     * Position and animate are not used here and are there for overriding pages. An override that
     * skips this call leaves isEditing and editType unchanged.
     */
    public void enterEditMode(EditMode editMode, int position, boolean animate) {
        Intrinsics.checkNotNullParameter(editMode, "editType");
        this.isEditing = true;
        this.editType = editMode;
    }

    /**
     * Empties viewCache once the base fragment has torn down its view, so the map keeps no views
     * from the destroyed layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void exitEditMode() {
        this.isEditing = false;
    }

    public void onSelectionChanged() {
    }
}
