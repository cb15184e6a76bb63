/*
 * Holds one filter's book list state: an id fixed at construction, status live data for the
 * current list, and a concurrent map of lists keyed by integer, all typed to a BookBase subtype.
 */
package com.fenrivel.novel.pages.library.filter.vm;

import app.book.model.BookBase;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.pages.library.BaseLibraryViewModel;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class LibraryFilterViewModel<T extends BookBase> extends BaseLibraryViewModel {


    public final long filterId;

    // 列表
    public final StatusMutableLiveData<List<T>> itemsLiveData;

    public ConcurrentHashMap<Integer, List<T>> itemsCache;

    //  构造方法
    public LibraryFilterViewModel(long filterId) {
        this.filterId =  filterId;
        itemsLiveData = new StatusMutableLiveData<List<T>>();
        itemsCache = new ConcurrentHashMap<Integer, List<T>>();
    }
}
