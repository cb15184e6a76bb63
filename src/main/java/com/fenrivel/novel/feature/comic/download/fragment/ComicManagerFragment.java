/*
 * Shows the chapters already downloaded for one comic in a list and lets the user delete the
 * selected ones. loadData zips the view model's catalog, the download manager's map and the book
 * id on an io thread, then hands the result to the view model. initObserver fills the adapter from
 * downloadedItemsState. The downloadListener is added in onViewBound and removed in onDataReady.
 * It reacts to completed downloads and changed chapter lists by posting InsertShowModelTask or
 * RemoveChaptersTask to the main thread. The remove button deletes the selected chapters, leaves
 * select mode and reports the click.
 */
package com.fenrivel.novel.feature.comic.download.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.event.Params;
import app.resource.Resource;
import app.report2.ReportManager;
import app.task.TaskCenterProxy;
import app.image.ClickObservables;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.core.novel.collection.CollectionSizes;
import comic.download.model2.ComicChapterDlModel;
import comic.download.model2.ComicDownloadListener;
import comic.download.load.DownloadedCatalogMapLoader;
import comic.download.load.DownloadedListCombiner;
import comic.download.load.DownloadedListErrorConsumer;
import comic.download.load.DownloadedListSuccessConsumer;
import comic.download.model.DownloadItem;
import app.comic.page.loader.BookIdCallable;
import app.widget.scheme.ServiceLocator;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter;
import com.fenrivel.novel.feature.comic.databinding.LayoutComicDowloadFragmetBinding;
import com.fenrivel.novel.feature.comic.download.adapter.BaseComicDlAdapter;
import com.fenrivel.novel.feature.comic.download.adapter.ComicManagerAdapter;
import com.fenrivel.novel.feature.comic.download.viewmodel.ComicDownloadViewModel;
import com.fenrivel.novel.feature.comicdownload.IComicDownload;

import ebooks.reader.mytopia.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class ComicManagerFragment extends BaseComicDlFragment {
    /**
     * Both callbacks filter by the view model's comicId and do no list work themselves; they hand
     * it to tasks run on the main thread, where the adapter's list is changed.
     */
    public final ComicDownloadListener downloadListener = new ComicDownloadListener() {
        @Override
        public void onModelUpdate(String chapterId, ComicChapterDlModel dlModel) {
            ComicDownloadViewModel comicDownloadViewModel = viewModel;
            // Ignores models of other books and any model not yet complete, so only finished
            // chapters get inserted; with a null view model the id compared against is null.
            if (!Intrinsics.areEqual(comicDownloadViewModel != null ? comicDownloadViewModel.comicId : null, dlModel.bookId) || !dlModel.isComplete()) {
                return;
            }
            TaskCenterProxy taskCenter = TaskCenterProxy.Holder.INSTANCE;
            // The adapter's list is changed only on the main thread, hence the hop through the
            // task center executor.
            taskCenter.executor.executeOnMainThread(new InsertShowModelTask(ComicManagerFragment.this, chapterId, dlModel));
        }

        @Override
        public void onChapterListChanged(String bookId, List<String> chapterIdList) {
            ComicDownloadViewModel comicDownloadViewModel = viewModel;
            // The removal is applied only when the changed chapter list belongs to the comic on
            // screen.
            if (!Intrinsics.areEqual(bookId, comicDownloadViewModel != null ? comicDownloadViewModel.comicId : null)) {
                return;
            }
            TaskCenterProxy taskCenter = TaskCenterProxy.Holder.INSTANCE;
            taskCenter.executor.executeOnMainThread(new RemoveChaptersTask(ComicManagerFragment.this, chapterIdList));
        }

        // Download errors leave the shown list as it is.
        @Override
        public void onError(String chapterId, Throwable t) {
        }
    };
    /**
     * The code here only clears this map, in onDestroyView and clearViewCache.
     */
    public Map<Integer, View> viewCache6 = new LinkedHashMap<>();

    @Override
    public void onViewBound() {
        // Pairs with removeListener in onDataReady; until that runs, the download manager holds
        // this listener, which refers back to the fragment.
        ServiceLocator.getService(IComicDownload.class).getDownloadManager().addListener(downloadListener);
    }

    @Override
    @SuppressLint("CheckResult")
    public void initData() {
        super.initData();
        LayoutComicDowloadFragmetBinding localBinding = binding;
        // With no binding, the list, the button handler and the labels are not set up.
        if (localBinding != null) {
            RecyclerView recyclerView = localBinding.recyclerDownloaded;
            Context context = recyclerView.getContext();
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, 1, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(new ComicManagerAdapter(ComicManagerFragment.this));
            // throttleFirst passes the first tap and drops further taps within the next 300 ms, so
            // a quick double tap does not delete twice.
            ClickObservables.clicks(submitContainer).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    ComicDownloadViewModel comicDownloadViewModel = viewModel;
                    // Without a view model or a comic id, the click does nothing, not even leaving
                    // select mode.
                    if (comicDownloadViewModel == null) {
                        return;
                    }
                    String bookId = comicDownloadViewModel.comicId;
                    if (bookId == null) {
                        return;
                    }
                    BaseComicDlAdapter adapter = getAdapter();
                    List<String> selectedIds = null;
                    // selectedIds stays null when there is no adapter or no selection; otherwise
                    // it holds the chapter ids of the selected items in iteration order.
                    if (adapter != null && adapter.selectedItems != null) {
                        Iterable<DownloadItem> selectedItems = adapter.selectedItems;
                        selectedIds = new ArrayList<>(CollectionSizes.sizeOrDefault(selectedItems, 10));
                        for (DownloadItem item : selectedItems) {
                            selectedIds.add(item.chapterId);
                        }
                    }

                    // Deletion, its log line and the toast happen only for a non-empty selection
                    // and a non-empty comic id; the shown list is not changed here.
                    if (selectedIds != null && !selectedIds.isEmpty() && bookId.length() > 0) {
                        ServiceLocator.getService(IComicDownload.class).getDownloadManager().deleteChapters(bookId, selectedIds);
                        LogUtils2.infoLogAlt("ComicManagerFragment", "[initView]start delete chapter,selectedDataList = " + selectedIds.size());
                        ToastUtils.showToast(R.string.read_download_comic_catelogue_remove_toast_1);
                    }

                    // Select mode is turned off even when nothing was deleted.
                    BaseComicDlAdapter selectionAdapter = getAdapter();
                    if (selectionAdapter != null) {
                        selectionAdapter.setSelectMode(false);
                    }

                    // Example: removing 3 of 10 shown chapters reports selected_group 3 and
                    // all_group 10, all_group being the adapter's item count when the click is
                    // handled.
                    int selectedCount = selectedIds != null ? selectedIds.size() : 0;
                    int allCount = 0;
                    BaseComicDlAdapter countAdapter = getAdapter();
                    if (countAdapter != null) {
                        List<DownloadItem> allItems = countAdapter.getItems();
                        if (allItems != null) {
                            allCount = allItems.size();
                        }
                    }

                    // The report is sent for every handled click, including one with nothing
                    // selected, with clicked_content fixed to remove.
                    Params params = new Params();
                    params.put("bookId", bookId);
                    if (selectedCount >= 0) {
                        params.put("selected_group", selectedCount);
                    }
                    if (allCount >= 0) {
                        params.put("all_group", allCount);
                    }
                    params.put("clicked_content", "remove");
                    ReportManager.report("click_download_page", params);
                }
            });
            updateSizeLabel(true, 0L);
            ImageView imageView = submitIcon;
            if (imageView != null) {
                // The shared submit button is restyled as a remove button; its text matches
                // getSubmitTextResId.
                imageView.setImageResource(ebooks.reader.mytopia.comic.R.drawable.icon_btn_remove);
            }

            TextView textView = submitText;
            if (textView != null) {
                textView.setText(R.string.read_download_comic_catelogue_9);
            }
        }
    }

    @Override
    public void initObserver() {
        ComicDownloadViewModel comicDownloadViewModel = viewModel;
        if (comicDownloadViewModel != null) {
            // The observer is bound to this fragment's lifecycle, so updates stop once the
            // fragment is destroyed.
            comicDownloadViewModel.downloadedItemsState.observe(this, (Observer<Resource<? extends List<DownloadItem>>>) res -> {
                if (res.isSuccess()) {
                    Collection collection = (Collection) res.data;
                    // Only a success with a non-empty list replaces the adapter's data and shows
                    // the list.
                    if (collection != null && !collection.isEmpty()) {
                        AbsRecyclerViewAdapter adapter = ComicManagerFragment.this.getAdapter();
                        if (adapter != null) {
                            adapter.setDataList(res.data);
                        }

                        ComicManagerFragment.this.updateSizeLabel(true, 0L);
                        ComicManagerFragment.this.showListState();
                        return;
                    }
                }

                // Any other result, including a success with null or empty data, falls through to
                // the loading view.
                ComicManagerFragment.this.showLoading();
            });
        }
    }

    @Override
    public BaseComicDlAdapter getAdapter() {
        // Returns the list's adapter only when it is a ComicManagerAdapter, otherwise null, which
        // is also the result before a binding exists; every caller here checks for null.
        RecyclerView.Adapter adapter1;
        LayoutComicDowloadFragmetBinding localBinding = binding;
        if (localBinding != null) {
            RecyclerView recyclerView = localBinding.recyclerDownloaded;
            if (recyclerView != null) {
                adapter1 = recyclerView.getAdapter();
                return (BaseComicDlAdapter)(adapter1 instanceof ComicManagerAdapter ? adapter1 : null);
            }
        }

        adapter1 = null;
        return (BaseComicDlAdapter)(adapter1 instanceof ComicManagerAdapter ? adapter1 : null);
    }

    @Override
    public void onDataReady() {
        // Unregisters from the message bus and detaches downloadListener, undoing the registration
        // done in onViewBound.
        BusProvider.unregister(this);
        ServiceLocator.getService(IComicDownload.class).getDownloadManager().removeListener(downloadListener);
    }

    @Override
    public void loadData() {
        ComicDownloadViewModel comicDownloadViewModel = viewModel;
        if (comicDownloadViewModel != null) {
            // Three sources are combined: the catalog map built from the view model, the download
            // manager's chapter map for comicId, and the comic id itself.
            final DownloadedCatalogMapLoader catalogMapLoader = new DownloadedCatalogMapLoader<>(comicDownloadViewModel);
            final SingleFromCallable singleDownloaded = new SingleFromCallable<>(catalogMapLoader);
            Single<Map<String, ComicChapterDlModel>> singleDlModel = ServiceLocator.getService(IComicDownload.class).getDownloadManager().loadDownloadMap(comicDownloadViewModel.comicId);
            String bookId = comicDownloadViewModel.comicId;
            final SingleFromCallable singleBookId = new SingleFromCallable<>(new BookIdCallable<>(bookId));

            DownloadedListCombiner combiner = new DownloadedListCombiner<>(comicDownloadViewModel);
            // zipArray needs non-null sources, so a null Single from the download manager throws
            // here, with this message, before anything is subscribed.
            Objects.requireNonNull(singleDlModel, "source2 is null");
            // The combiner runs once all three sources have emitted. Work runs on the io
            // scheduler, and the result or the first error reaches the view model's consumers on
            // the main thread. The disposable is kept on the view model.
            comicDownloadViewModel.downloadDisposable = Single.zipArray(Functions.toFunction(combiner), singleDownloaded, singleDlModel, singleBookId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DownloadedListSuccessConsumer<>(comicDownloadViewModel), new DownloadedListErrorConsumer<>(comicDownloadViewModel));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view cache is emptied after the base class has torn the view down.
        viewCache6.clear();
    }

    @Override
    public void clearViewCache() {
        viewCache6.clear();
    }

    @Override
    public int getSubmitTextResId() {
        return R.string.read_download_comic_catelogue_9;
    }
}
