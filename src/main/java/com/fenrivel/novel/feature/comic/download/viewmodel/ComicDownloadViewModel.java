/*
 * Plain holder of state shared by the comic download screens: comic and chapter ids, a map of
 * items, RxJava disposables for loading and downloading, and LiveData for the full and downloaded
 * item lists. It has no logic, so callers decide the order of updates.
 */
package com.fenrivel.novel.feature.comic.download.viewmodel;

import androidx.lifecycle.ViewModel;

import comic.download.model.DownloadItem;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public final class ComicDownloadViewModel extends ViewModel {
    public String comicId = "";
    public String chapterId = "";

    /**
     * Synchronized and insertion-ordered, so iteration follows put order. Iterating still requires
     * the caller to hold the map's lock.
     */
    public final Map<String, DownloadItem> chapterItems = Collections.synchronizedMap(new LinkedHashMap<>());
    public Disposable loadDisposable;
    public Disposable downloadDisposable;

    public final StatusMutableLiveData<List<DownloadItem>> downloadItemsState = new StatusMutableLiveData<>();

    public final StatusMutableLiveData<List<DownloadItem>> downloadedItemsState = new StatusMutableLiveData<>();

    /**
     * Starts at -1, which lies outside every valid list index.
     */
    public int selectedIndex = -1;
}
