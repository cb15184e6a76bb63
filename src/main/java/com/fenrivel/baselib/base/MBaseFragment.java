package com.fenrivel.baselib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MBaseFragment<T extends ViewDataBinding> extends AbsFragment {

    public T binding;
    /** binding under the name some subclasses read it by; set together with it. */
    public T viewBinding;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Nullable
    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching. Because AbsFragment caches the root, this and the init hooks
        // run once per fragment instance, in the order view, listener, observer, data, then
        // onViewBound.
        this.binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        this.viewBinding = this.binding;
        parseArguments();
        initViewModel();
        initView();
        initListener();
        initObserver();
        initData();
        onViewBound();
        onExtraInit();
        return binding != null ? binding.getRoot() : null;
    }

    /**
     * The last set-up hook, after onViewBound: content that subclasses build beyond their layout.
     */
    public void onExtraInit() {
    }

    /**
     * Forgets the views looked up by id, so the next lookups search the view again.
     */
    public void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }


    public ViewModel provideViewModel() {
        return null;
    }


    public abstract int getLayoutId();

    /**
     * The first set-up hook, before initView: subclasses create their view models here.
     */
    public void initViewModel() {
    }

    /**
     * Runs before initViewModel: subclasses read their arguments here.
     */
    public void parseArguments() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void initObserver() {
    }

    public void onViewBound() {
        // View and Binding is ready in this method.
    }

    public final <T extends ViewModel> T createViewModel(Class<T> cls) {
        BaseApplication application = BaseApplication.getInstance();
        // ViewModelProvider keeps one instance per class per fragment. The factory, and so
        // provideViewModel, is only consulted on the first get for cls.
        MBaseFragment$createViewModel$1 factory = new MBaseFragment$createViewModel$1(cls, this, application);
        ViewModel modelProvider = new ViewModelProvider(this, factory).get(cls);
        return (T) modelProvider;
    }

    // The comment pages' names for createViewModel.
    public final <T extends ViewModel> T obtainViewModel(Class<T> cls) {
        return createViewModel(cls);
    }

    public final <T extends ViewModel> T getViewModel(Class<T> cls) {
        return createViewModel(cls);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            // Unbinding waits until onDestroy, not onDestroyView, since AbsFragment reuses the
            // same root view across view recreations.
            binding.unbind();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view cache is emptied on every view destruction, while the binding survives.
        clearViewCache();

    }

    public void clearViewCache() {
        viewCache.clear();
    }

}
