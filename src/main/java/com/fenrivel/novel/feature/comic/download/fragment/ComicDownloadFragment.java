/*
 * Drives a comic chapter download list: it loads the rows by zipping four background sources,
 * shows them in a RecyclerView, and turns a throttled submit tap into a checked download start. A
 * submit passes, in order, a non-empty selection, a network check, a storage check against the
 * selected rows' sizes, and a Wi-Fi check. That last check either starts the download at once or
 * asks for confirmation first. A download listener and a message-bus subscription are registered
 * in onViewBound and released in onDataReady. Row updates reach the adapter on the main thread
 * through BookStatusTask and ChapterResetTask, and every adapter access goes through getAdapter,
 * which may return null.
 */
package com.fenrivel.novel.feature.comic.download.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.StatFs;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.event.Params;
import app.resource.Resource;
import app.report2.ReportManager;
import app.task.TaskCenterProxy;
import app.common.ui.dialog.ConfirmDialogBuilder;
import app.image.ClickObservables;
import app.image.FileUtils;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.book.model.BookKind;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import comic.download.model2.ChapterIdList;
import comic.download.model2.ComicChapterDlModel;
import comic.download.model2.ComicChapterRequest;
import comic.download.model2.ComicDownloadListener;
import comic.download.action.AddBookShelfErrorLogger;
import comic.download.action.AddBookShelfSuccessAction;
import comic.download.action.DownloadClickListener;
import comic.download.action.InvertedBooleanFilter;
import comic.download.action.StartDownloadAction;
import comic.download.load.ShowedCatalogMapLoader;
import comic.download.load.ShowedListCombiner;
import comic.download.load.ShowedListErrorConsumer;
import comic.download.load.ShowedListSuccessConsumer;
import comic.download.model.DownloadItem;
import app.comic.page.loader.BookIdCallable;
import app.progress2.ReadProgressRepository;
import app.book.db.BookProgress;
import app.widget.scheme.ServiceLocator;
import app.core.novel.util.CollectionUtils;
import app.shared.platform.net.NetworkUtils;

import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.ss.android.messagebus.ThreadMode;
import com.ss.android.socialbase.downloader.exception.DownloadOutOfSpaceException;
import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.comic.databinding.LayoutComicDowloadFragmetBinding;
import com.fenrivel.novel.feature.comic.download.adapter.BaseComicDlAdapter;
import com.fenrivel.novel.feature.comic.download.adapter.ComicDownloadAdapter;
import com.fenrivel.novel.feature.comic.download.viewmodel.ComicDownloadViewModel;
import com.fenrivel.novel.feature.comicdownload.IComicDownload;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class ComicDownloadFragment extends BaseComicDlFragment {
    /**
     * Time of the last failure toast in milliseconds. The start value of -1 makes the first
     * failure always pass the 3-second gap check.
     */
    public long lastToastTime = -1L;
    /**
     * Listener added in onViewBound and removed in onDataReady. Its row updates are never done in
     * the callback: they are handed to the main thread as tasks.
     */
    public final ComicDownloadListener downloadListener = new ComicDownloadListener() {
        @Override
        public void onError(String chapterId, Throwable throwable) {
            long currentTime = System.currentTimeMillis();
            // Example: a toast shown at 10,000 ms and a failure at 11,500 ms gives a gap of 1,500,
            // so it is dropped. A failure at 13,500 ms is shown. Dropped failures do not move
            // lastToastTime, so the gap always counts from the last toast actually shown.
            if (currentTime - lastToastTime < 3000L) {
                // 如果距离上次show的时间小于3s，则return
                LogUtils2.infoLogAlt("ComicDownloadFragment", "[onChapterDownloadFailed]failed but dont show toast");
                return;
            }
            // 如果距离上次show的时间大于3s，则更新show的时间，并且提示
            lastToastTime = currentTime;
            // Out-of-space failures use the same message as the storage check in the submit
            // handler; every other failure gets the second message.
            if (throwable instanceof DownloadOutOfSpaceException) {
                // 空间不足
                ToastUtils.showResToast(R.string.read_download_comic_fail_toast_1);
            } else {
                ToastUtils.showResToast(R.string.read_download_comic_fail_toast_2);
            }
        }

        @Override
        public void onModelUpdate(String chapterId, ComicChapterDlModel dlModel) {
            String bookId = dlModel.bookId;
            ComicDownloadViewModel viewModel = ComicDownloadFragment.this.viewModel;
            // Updates for other books are ignored. With no view model the comparison is against
            // null, so only a model whose bookId is also null gets through.
            if (!Intrinsics.areEqual(bookId, viewModel != null ? viewModel.comicId : null)) {
                return;
            }
            TaskCenterProxy.Holder.instance.executor.scheduleOnMainThread(new BookStatusTask(ComicDownloadFragment.this, chapterId, dlModel));
        }

        @Override
        public void onChapterListChanged(String bookId, List<String> chapterIdList) {
            ComicDownloadViewModel viewModel = ComicDownloadFragment.this.viewModel;
            // The same book filter as onModelUpdate, applied to chapter-list changes before
            // ChapterResetTask is scheduled.
            if (!Intrinsics.areEqual(bookId, viewModel != null ? viewModel.comicId : null)) {
                return;
            }
            TaskCenterProxy.Holder.instance.executor.scheduleOnMainThread(new ChapterResetTask(ComicDownloadFragment.this, chapterIdList));
        }
    };

    /**
     * Cleared both in onDestroyView and in clearViewCache; none of the code here adds entries.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onViewBound() {
        // The bus registration delivers ChapterIdList events to netChangeWithPause. Both this and
        // the listener are undone in onDataReady.
        BusProvider.register(this);
        ServiceLocator.getService(IComicDownload.class).getDownloadManager().addListener(downloadListener);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        super.initData();

        LayoutComicDowloadFragmetBinding layoutComicDowloadFragmetBinding = this.binding;
        // Without a binding, neither the list, the submit handler nor the size label is set up.
        if (layoutComicDowloadFragmetBinding != null) {
            // 对应章节的目录列表
            RecyclerView recyclerView = layoutComicDowloadFragmetBinding.recyclerDownloaded;
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(new ComicDownloadAdapter(this));
            // Taps within 300 ms of an accepted tap are dropped, so a quick double tap cannot
            // start two submits.
            ClickObservables.clicksOf(submitContainer).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public final void accept(Object it) {
                    ComicDownloadViewModel viewModel = ComicDownloadFragment.this.viewModel;
                    if (viewModel != null) {
                        final String comicId = viewModel.comicId;
                        if (comicId != null) {
                            BaseComicDlAdapter adapter = getAdapter();
                            Iterable selectedModels;
                            List mutableList;
                            // A null adapter or null selection leaves mutableList null, which the
                            // next check turns into an early return.
                            if (adapter == null || (selectedModels = adapter.getSelectedModels()) == null) {
                                mutableList = null;
                            } else {
                                mutableList = new ArrayList(CollectionUtils.collectionSizeOrDefault(selectedModels, 10));
                                for (Object item : selectedModels) {
                                    DownloadItem downloadItem = (DownloadItem) item;
                                    // One request per selected row, carrying the row's own book id
                                    // and chapter id rather than comicId.
                                    mutableList.add(new ComicChapterRequest(downloadItem.bookId, downloadItem.chapterId));
                                }
                            }

                            // 章节id列表为空，return
                            if (!(mutableList == null || mutableList.isEmpty()) == false) return;

                            // 无网络，提示网络错误
                            if (!NetworkUtils.isNetworkConnected(BaseApplication.getAppContext())) {
                                ToastUtils.showResToast(R.string.premium_toast_network_error);
                                return;
                            }

                            // 是否有足够空间，如果不符合，提示空间不足
                            BaseComicDlAdapter adapter1 = getAdapter();
                            final List<DownloadItem> dataList;
                            if (adapter1 != null) {
                                dataList = adapter1.getDataList();
                            } else {
                                dataList = null;
                            }
                            // Stays true when the data list is null or empty, or when the selected
                            // rows add up to zero bytes, so the download is never blocked in those
                            // cases.
                            boolean enoughSpace = true;
                            // The size total runs over the selected items in the adapter's data
                            // list and is checked only when that list is non-empty.
                            if (!(dataList == null || dataList.isEmpty())) {
                                Iterator<DownloadItem> iterator = dataList.iterator();
                                long downloadSize = 0L;
                                while (iterator.hasNext()) {
                                    DownloadItem sizeItem = iterator.next();
                                    // The size comes from each row's selected flag, not from
                                    // getSelectedModels, which built the request list above.
                                    if (sizeItem.selected) {
                                        downloadSize += sizeItem.size;
                                    }
                                }
                                // The storage query and the report only happen when at least one
                                // selected row has a size.
                                if (downloadSize > 0L) {
                                    File externalFilesDir = BaseApplication.getAppContext().getExternalFilesDir(null);
                                    long availableSpace;
                                    if (externalFilesDir == null) {
                                        // With no external files directory the free space counts
                                        // as unlimited, so the check below cannot fail.
                                        availableSpace = Long.MAX_VALUE;
                                    } else {
                                        StatFs statFs = new StatFs(externalFilesDir.getAbsolutePath());
                                        long blockSize = statFs.getBlockSizeLong();
                                        // Free bytes are available blocks times block size, for
                                        // example 250,000 blocks of 4,096 bytes, giving
                                        // 1,024,000,000 bytes.
                                        availableSpace = statFs.getAvailableBlocksLong() * blockSize;
                                    }
                                    // group_cnt is the size of the whole list, not the number of
                                    // selected rows.
                                    int groupCnt = dataList.size();
                                    Params params = new Params();
                                    params.put("book_id", comicId);
                                    params.put("group_cnt", groupCnt);
                                    params.put("download_storage", downloadSize);
                                    params.put("available_storage", availableSpace);
                                    // The report is sent before the comparison, so it fires
                                    // whether or not the download is then blocked.
                                    ReportManager.onReport("download_comic_storage", params);
                                    // Free space must be at least 1 byte to block. Example: 500 MB
                                    // selected with 200 MB free shows the out-of-space toast. A
                                    // reported 0 bytes free does not block.
                                    if (1L <= availableSpace && availableSpace < downloadSize) {
                                        LogUtils2.infoLogAlt("ComicDownloadFragment",
                                                "[checkSpace]downloadSize = " + downloadSize + ",availableSpace = " + availableSpace);
                                        enoughSpace = false;
                                    }
                                }
                            }
                            if (!enoughSpace) {
                                ToastUtils.showResToast(R.string.read_download_comic_fail_toast_1);
                                return;
                            }

                            // 是否在wifi网络，如果不是wifi网络则弹窗提示
                            Context context = BaseApplication.getAppContext();
                            boolean isWifi = false;
                            try {
                                // If the connectivity service or its query fails, for example a
                                // null service, the catch leaves isWifi false and the confirmation
                                // dialog is shown.
                                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                                        .getActiveNetworkInfo();
                                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()
                                        && ConnectivityManager.TYPE_WIFI == activeNetworkInfo.getType()) {
                                    isWifi = true;
                                }
                            } catch (Exception e) {
                                // 获取网络状态失败时按非wifi处理
                            }
                            // Off Wi-Fi the confirm button is bound to DownloadClickListener,
                            // which holds the fragment, comicId and the same request list. Cancel
                            // only closes the dialog.
                            if (!isWifi) {
                                ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(ComicDownloadFragment.this.getContext());
                                confirmDialogBuilder.setTitle(R.string.read_download_comic_notice_pop);
                                confirmDialogBuilder.setConfirmButton(R.string.common_ok, new DownloadClickListener(ComicDownloadFragment.this, comicId, mutableList));
                                confirmDialogBuilder.setCancelText(R.string.common_cancel);
                                confirmDialogBuilder.show();
                            } else {
                                // 在wifi网络，则直接下载
                                ComicDownloadFragment.startDownload(ComicDownloadFragment.this, comicId, mutableList);
                            }
                        }
                    }
                }
            });
            TextView textView = this.sizeText;
            if (textView != null) {
                // The label starts at zero bytes until a list arrives.
                textView.setText(FileUtils.formatFileSize(0L));
            }
        }
    }

    @Override
    public void initObserver() {
        final ComicDownloadViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The fragment is the lifecycle owner, so updates are only delivered while it is
            // active.
            viewModel.downloadItemsState.observe(this, new Observer() {
                @Override
                public void onChanged(Object it) {
                    // Bridges the raw Observer callback to the typed overload below.
                    onChanged((Resource<? extends List<DownloadItem>>) it);
                }

                public final void onChanged(Resource<? extends List<DownloadItem>> resource) {
                    // Only a success with a non-empty list fills the list. Any other result,
                    // including a failure or an empty success, falls through to showLoading.
                    if (resource.isSuccess()) {
                        Collection data = resource.data;
                        if (!(data == null || data.isEmpty())) {
                            BaseComicDlAdapter adapter = ComicDownloadFragment.this.getAdapter();
                            if (adapter != null) {
                                // The reading chapter id is set on the adapter before the new rows
                                // are handed to it.
                                adapter.currentChapterId = viewModel.chapterId;
                            }

                            // 对应章节的目录列表
                            AbsRecyclerViewAdapter adapter1 = ComicDownloadFragment.this.getAdapter();
                            if (adapter1 != null) {
                                adapter1.setData(resource.data);
                            }

                            // With no reading chapter, no scroll happens and no ScrollTopEvent is
                            // posted.
                            if (viewModel.chapterId.length() > 0) {
                                int currentIndex = -1;
                                List<DownloadItem> items = resource.data;
                                if (items != null) {
                                    int index = 0;
                                    for (DownloadItem downloadItem : items) {
                                        if (Intrinsics.areEqual(downloadItem.chapterId, viewModel.chapterId)) {
                                            currentIndex = index;
                                            break;
                                        }
                                        index++;
                                    }
                                }
                                // Example: the reading chapter at index 5 scrolls the list to row
                                // 5 and posts ScrollTopEvent(false). A match at index 0 or no
                                // match (-1) posts ScrollTopEvent(true) without scrolling.
                                if (currentIndex > 0) {
                                    LayoutComicDowloadFragmetBinding binding = ComicDownloadFragment.this.binding;
                                    if (binding != null) {
                                        RecyclerView recyclerView = binding.recyclerDownloaded;
                                        if (recyclerView != null) {
                                            recyclerView.scrollToPosition(currentIndex);
                                        }
                                    }
                                    BusProvider.post(new BaseComicDlFragment.ScrollTopEvent(false));
                                } else {
                                    BusProvider.post(new BaseComicDlFragment.ScrollTopEvent(true));
                                }
                            }

                            // The size label is refreshed after the new rows are set, then the
                            // list view replaces the loading state.
                            ComicDownloadFragment.this.updateSizeLabel(true, 0L);
                            ComicDownloadFragment.this.showListState();
                            return;
                        }
                    }
                    ComicDownloadFragment.this.showLoading();
                }
            });
        }
    }

    @Override
    public BaseComicDlAdapter getAdapter() {
        LayoutComicDowloadFragmetBinding layoutComicDowloadFragmetBinding = binding;
        RecyclerView recyclerView;
        RecyclerView.Adapter adapter;
        if (layoutComicDowloadFragmetBinding != null && (recyclerView = layoutComicDowloadFragmetBinding.recyclerDownloaded) != null) {
            adapter = recyclerView.getAdapter();
        } else {
            adapter = null;
        }
        return adapter instanceof BaseComicDlAdapter ? (BaseComicDlAdapter) adapter : null;
    }

    @Override
    public void onDataReady() {
        // Undoes both registrations made in onViewBound.
        BusProvider.unregister(this);
        ServiceLocator.getService(IComicDownload.class).getDownloadManager().removeListener(downloadListener);
    }

    @Override
    public void loadData() {
        ComicDownloadViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // 后台合并章节目录、章节下载状态、当前在阅读的章节和阅读进度，从而装载形成ui列表(showedList)
            SingleFromCallable loadShowedList = new SingleFromCallable(new ShowedCatalogMapLoader(viewModel));
            Single<Map<String, ComicChapterDlModel>> chapterMapSource = ServiceLocator.getService(IComicDownload.class).getDownloadManager().getChapterDlModels(viewModel.comicId);
            String bookId = viewModel.comicId;
            Single bookIdSource = new SingleFromCallable(new BookIdCallable(bookId));
            Single chapterSource;
            // With no reading chapter, the stored progress comes from the progress DAO. Following
            // RxJava's single-or-error rule, it fails the zip if the observable completes empty or
            // emits more than one item.
            if (viewModel.chapterId.length() == 0) {
                Observable observable = ReadProgressRepository.getProgressDao().observeProgress(viewModel.comicId, BookKind.READ);
                chapterSource = new ObservableSingleSingle(observable, null);
            } else {
                // Otherwise a fresh BookProgress for the comic takes the place of a database
                // lookup.
                chapterSource = new SingleJust(new BookProgress(viewModel.comicId, BookKind.READ));
            }

            // A null source from the download manager fails here with a NullPointerException,
            // before anything is subscribed.
            Objects.requireNonNull(chapterMapSource, "source2 is null");
            // The disposable is kept on the view model. An error in any source reaches
            // ShowedListErrorConsumer instead of the success consumer.
            viewModel.loadDisposable = Single.zipArray(io.reactivex.internal.functions.Functions.toFunction(new ShowedListCombiner(viewModel)), loadShowedList, chapterMapSource, bookIdSource, chapterSource)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ShowedListSuccessConsumer(viewModel), new ShowedListErrorConsumer(viewModel));
        }
    }

    /**
     * Runs on the UI thread for each ChapterIdList posted on the bus, as long as the fragment is
     * registered.
     */
    @Subscriber(mode = ThreadMode.UI)
    public final void netChangeWithPause(ChapterIdList event) {
        List pausedChapterIds = event.pausedChapterIds;
        LogUtils2.infoLogAlt("ComicDownloadFragment", "[netChangeWithPause]pauseChapterIdList.size = " + pausedChapterIds.size());
        BaseComicDlAdapter adapter = getAdapter();
        if (adapter != null) {
            Iterable items = adapter.dataList;
            if (items != null) {
                int position = 0;
                for (Object item : items) {
                    DownloadItem downloadItem = (DownloadItem) item;
                    // Only unselected rows whose chapter was paused are passed to toggleItem.
                    // Example: paused {c2, c4} over rows c1 to c5, with c4 already selected,
                    // toggles only position 1.
                    if (!downloadItem.selected && pausedChapterIds.contains(downloadItem.chapterId)) {
                        BaseComicDlAdapter adapter2 = getAdapter();
                        if (adapter2 != null) {
                            adapter2.toggleItem(position, downloadItem);
                        }
                    }
                    position++;
                }
            }
        }
        // The network error toast is shown even when the adapter is null or no row matched.
        ToastUtils.showResToast(R.string.discover_network_error_toast);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public int getSubmitTextResId() {
        return R.string.read_download_comic_catelogue_2;
    }

    /**
     * Static so that callers such as the confirm dialog's listener can start a download for a
     * given fragment. The chapters are marked pending first, then the shelf check and the report
     * follow.
     */
    public static final void startDownload(ComicDownloadFragment fragment, String bookId, List<ComicChapterRequest> chapters) {
        ServiceLocator.getService(IComicDownload.class).getDownloadManager().markChaptersPending(chapters, true);

        // 下载开始则修改点击按钮的UI
        CheckBox checkBox = fragment.selectAllCheckBox;
        // Stays 0 when the adapter or its data list is null.
        int allGroupCnt = 0;
        if (checkBox != null) {
            checkBox.setChecked(false);
        }

        // The bookshelf query runs on an io thread and its result comes back on the main thread.
        // The report below is sent right away, without waiting for the shelf work.
        BookShelfManager.getSyncService().queryBook(bookId, BookKind.READ).filter(InvertedBooleanFilter.INSTANCE).flatMapCompletable(new StartDownloadAction(bookId)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AddBookShelfSuccessAction(bookId), AddBookShelfErrorLogger.INSTANCE);
        // Example: 3 requested chapters out of a 40-row list report group_cnt 3 and all_group_cnt
        // 40. The quality value is always 720p.
        int groupCnt = chapters.size();
        BaseComicDlAdapter adapter = fragment.getAdapter();
        if (adapter != null) {
            List<DownloadItem> dataList = adapter.getDataList();
            if (dataList != null) {
                allGroupCnt = dataList.size();
            }
        }
        // 打印埋点
        Params params = new Params();
        params.put("bookId", bookId);
        params.put("group_cnt", groupCnt);
        params.put("all_group_cnt", allGroupCnt);
        params.put("quality", "720p");
        ReportManager.onReport("download_start", params);
    }
}
