/*
 * Shows a book's underlines as a list grouped by chapter, with loading, error and empty states,
 * inside the reader's catalog panel. fetchAllUnderlines loads the underlines once through
 * UnderlineSyncHelper's source, with a fallback on error. rebuildRows sorts them by chapter order
 * and flattens them into header and underline rows in the underlines list, which the adapter
 * renders. Message-bus events later add or remove underlines. Each change edits that same list,
 * refreshes the adapter, updates the note count on catalogItem and reports the list's scroll state
 * through scrollCallBack. Tapping a row moves the reader to that underline, and a long press opens
 * a delete dialog.
 */
package com.fenrivel.novel.feature.bookreader.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import analytics.event.Params;
import app.report2.ReportManager;
import app.novel.base.util.LogUtils;
import app.image.ToastUtils;
import app.common.ui.dialog.AnimationBottomDialog;
import app.book.db.BookProgress;
import app.reader.core.ReaderContext;
import app.reader.layout.ReaderViewUtils;
import reader.catalog.UnderlineActionListener;
import reader.catalog.UnderlineCatalogAdapter;
import reader.catalog.UnderlineLoadErrorAction;
import reader.catalog.UnderlineModel;
import reader.catalog.UnderlineScrollListener;
import app.reader.underline2.Spacer;
import app.reader.underline2.UnderlineGroup;
import app.reader.underline2.UnderlineSet;
import reader.underline.ChapterOrderComparator;
import reader.underline.DeleteDialogListener;
import reader.underline.DeleteUnderlineDialog;
import reader.underline.FetchAllUnderlineSource;
import reader.underline.LocalUnderlineFallback;
import reader.underline.UnderlineData;
import reader.underline.UnderlineHelper;
import reader.underline.UnderlineSyncHelper;
import app.theme.color.ThemeColors;
import app.settings.ssconfig.AppUtilsKt;
import app.gecko.resource.ResourceUtils;
import reader.ReaderClient;
import reader.args.TurnPageByUserArgs;
import reader.page.data.PageData;
import app.reader.scroll.AbstractPageController;
import reader.transition.NoneChangeType;
import reader.transition.TransitionOptions;
import app.toolkit.android.view.ext.AppUtils;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.list.PinnedHeaderListView;
import com.fenrivel.novel.advert.chapterlockadapi.IChapterLockAdExhibitor;
import com.fenrivel.novel.platform.baseres.widget.LightCommonLayout;
import com.fenrivel.novel.rpc.model.LinePosition;

import ebooks.reader.mytopia.bookreader.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * CheckResult is suppressed because the Rx subscriptions below are started without keeping their
 * Disposable.
 */
@SuppressLint({"CheckResult"})
public final class ReaderUnderlineView extends BaseCatalogPage {

    // Stays null until the first successful load or the first add event creates it; onUnderlineAdd
    // builds it lazily if it is still null.
    public UnderlineCatalogAdapter adapter;
    // Looked up by id in the constructor and may be null, so every use is null-guarded.
    public PinnedHeaderListView listView;
    // Wraps the list container. fetchAllUnderlines sets status 1 before loading, 2 when a result
    // arrives and 3 on failure; the error click action comes from UnderlineLoadErrorAction.
    public LightCommonLayout stateLayout;
    // Chapter list that gives the sort order and the header names. When it is null, every header
    // name stays empty.
    public List<Catalog> catalogs;

    public View rootView;
    // The reading position exposed through getBookProgress and setBookProgress.
    public BookProgress locateTarget;
    public final Activity activity;
    public final ReaderClient client;
    public final ReaderCatalogItemV2 catalogItem;
    public final Function1<Boolean, Unit> scrollCallBack;
    // Flattened rows: each chapter's HEADER row followed by its UNDERLINE rows in chapter order.
    // The same list is handed to the adapter, so every edit is followed by notifyDataSetChanged or
    // a new adapter.
    public final List<UnderlineModel> underlines;
    // Makes fetchAllUnderlines a no-op after a successful non-empty load. It is cleared on load
    // errors, on an empty result after a failed network call, and on a login-sync event, so the
    // next call fetches again.
    public boolean underlinesLoaded;
    // True while the delete dialog is open; row taps are ignored until the dialog's dismiss
    // listener clears it.
    public boolean noteDialogShowing;
    public final UnderlineActionListener underlineListener;
    public final ReaderContext readerContext;

    public final Activity getActivity() {
        return this.activity;
    }

    public final ReaderClient getClient() {
        return this.client;
    }

    public final ReaderCatalogItemV2 getItem() {
        return this.catalogItem;
    }

    public final ReaderContext getReaderContext() {
        return this.readerContext;
    }

    public final Function1<Boolean, Unit> getScrollCallBack() {
        return this.scrollCallBack;
    }

    // Clears the rows and sorts the given list in place, so the caller must pass a mutable list
    // that it accepts being reordered. It then emits a header whenever itemId differs from the
    // previous item's. For example, itemIds A, A, B give the rows H(A), u1, u2, H(B), u3.
    public final void rebuildRows(List<UnderlineData> list) {
        this.underlines.clear();
        List<Catalog> catalogList = this.catalogs;
        Intrinsics.checkNotNullParameter(list, "underlines");
        AppUtilsKt.sortListWith(list, new ChapterOrderComparator<>(catalogList));
        Iterator<UnderlineData> it = list.iterator();
        String lastItemId = "";
        while (it.hasNext()) {
            UnderlineData next = it.next();
            // A header row starts every new chapter.
            if (!Intrinsics.areEqual(lastItemId, next.itemId)) {
                String headerName = "";
                // The header name is taken from the first catalog entry whose chapter id matches.
                // With no match, or a null name, it stays empty.
                List<Catalog> chapterCatalogs = this.catalogs;
                if (chapterCatalogs != null) {
                    Catalog found = null;
                    Iterator<Catalog> catalogIterator = chapterCatalogs.iterator();
                    while (catalogIterator.hasNext()) {
                        Catalog catalog = catalogIterator.next();
                        if (Intrinsics.areEqual(catalog.getChapterId(), next.itemId)) {
                            found = catalog;
                            break;
                        }
                    }
                    if (found != null) {
                        String catalogName = found.getCatalogName();
                        if (catalogName != null) {
                            headerName = catalogName;
                        }
                    }
                }
                // The header row carries an empty UnderlineData plus the chapter name and chapter
                // id. fetchAllUnderlines matches this id against the reading position's chapterId.
                this.underlines.add(new UnderlineModel(new UnderlineData(), UnderlineModel.Type.HEADER, headerName, next.itemId));
            }
            // Underline rows leave the title and chapter id empty; their chapter is read from
            // underline.itemId.
            this.underlines.add(new UnderlineModel(next, UnderlineModel.Type.UNDERLINE, "", ""));
            lastItemId = next.itemId;
        }
    }

    @Override
    public void onContentClick() {
        updateScrollCallback();
        String str = ReaderViewUtils.getBookProvider(this.client).bookId;
        Intrinsics.checkNotNullParameter(str, "bookId");
        Intrinsics.checkNotNullParameter("note_tab", "clickContent");
        Params params = new Params();
        params.put("book_id", str);
        params.put("clicked_content", "note_tab");
        ReportManager.reportEvent("click_reader", params);
    }

    // Tells the host whether the list is scrolled to its top. An empty row list always reports
    // true, and a missing listView reports false.
    public final void updateScrollCallback() {
        if (this.underlines.isEmpty()) {
            Function1<Boolean, Unit> callback = this.scrollCallBack;
            if (callback != null) {
                callback.invoke(true);
                return;
            }
            return;
        }
        Function1<Boolean, Unit> callback = this.scrollCallBack;
        if (callback != null) {
            PinnedHeaderListView pinnedHeaderListView = this.listView;
            callback.invoke(Boolean.valueOf(pinnedHeaderListView != null ? AppUtils.isListAtTop(pinnedHeaderListView) : false));
        }
    }

    @Subscriber
    public final void onUnderlineAdd(UnderlineSet underlineGroup) {
        Intrinsics.checkNotNullParameter(underlineGroup, "event");
        ArrayList<UnderlineModel> filter = new ArrayList<>();
        for (UnderlineModel underlineModel : this.underlines) {
            if (underlineModel.type == UnderlineModel.Type.UNDERLINE) {
                filter.add(underlineModel);
            }
        }
        ArrayList<UnderlineData> arrayList = new ArrayList<>(AppUtilsKt.collectionSizeOrDefault(filter, 10));
        for (UnderlineModel underlineModel : filter) {
            arrayList.add(underlineModel.underline);
        }
        List mutableList = CollectionsKt.toMutableList((Collection) arrayList);
        ((ArrayList) mutableList).addAll(underlineGroup.underlines);
        rebuildRows(mutableList);
        BaseAdapter baseAdapter = this.adapter;
        // With no adapter yet, for example when the list was empty before, one is created and
        // attached here instead of notified.
        if (baseAdapter == null) {
            UnderlineCatalogAdapter newAdapter = new UnderlineCatalogAdapter(this.activity, this.underlines, this.client.settings.getTheme(), this.underlineListener);
            this.adapter = newAdapter;
            PinnedHeaderListView pinnedHeaderListView = this.listView;
            if (pinnedHeaderListView != null) {
                pinnedHeaderListView.setAdapter(newAdapter);
            }
        } else {
            baseAdapter.notifyDataSetChanged();
        }
        ReaderCatalogItemV2 readerCatalogItemV2 = this.catalogItem;
        if (readerCatalogItemV2 != null) {
            // Only UNDERLINE rows count toward the note total. The negative check catches int
            // overflow of the counter.
            int count = 0;
            for (UnderlineModel underlineModel : this.underlines) {
                if (underlineModel.type == UnderlineModel.Type.UNDERLINE) {
                    count++;
                    if (count < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            readerCatalogItemV2.setNoteCount(count);
        }
        // The list is shown and the empty-state view hidden unconditionally, whatever the event
        // contained.
        ListView listView = this.listView;
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
        }
        ((LinearLayout) findViewById(R.id.ll_no_underline)).setVisibility(View.GONE);
        updateScrollCallback();
    }

    @Subscriber
    public final void onUnderlineDel(UnderlineGroup underlineSet) {
        Intrinsics.checkNotNullParameter(underlineSet, "event");
        removeUnderlines(underlineSet.underlines);
    }

    @Subscriber
    public final void onUnderlineLoginSyncDoneEvent(Spacer spacer) {
        Intrinsics.checkNotNullParameter(spacer, "event");
        this.underlinesLoaded = false;
    }

    // Loads the book's underlines on the io scheduler and handles the result on the main thread.
    // Nothing happens if a load has already succeeded. The bookProgress argument, not
    // locateTarget, decides where the list scrolls.
    public final void fetchAllUnderlines(final BookProgress bookProgress) {
        if (this.underlinesLoaded) {
            return;
        }
        LightCommonLayout lightCommonLayout = this.stateLayout;
        if (lightCommonLayout != null) {
            lightCommonLayout.setStatus(1);
        }
        UnderlineSyncHelper underlineSyncHelper = UnderlineSyncHelper.INSTANCE;
        String str = ReaderViewUtils.getBookProvider(this.client).bookId;
        Intrinsics.checkNotNullParameter(str, "bookId");
        UnderlineSyncHelper.LOGGER.log(4, "fetchAllUnderline start");
        // The remote source and its local fallback share one result list.
        ArrayList sharedList = new ArrayList<>();
        FetchAllUnderlineSource source = new FetchAllUnderlineSource<>(str, sharedList);
        Single single = new io.reactivex.internal.operators.single.SingleCreate<>(source).onErrorReturn(new LocalUnderlineFallback<>(str, sharedList)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(single, "bookId: String): Single<\u2026dSchedulers.mainThread())");
        single.subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                invoke((UnderlineSyncHelper.FetchUnderlineData) obj);
            }

            // Success handler. An empty result from a failed network call shows the themed error
            // state and allows a retry. An empty result from a successful call shows the empty
            // state. Anything else builds the rows, the note count and a fresh adapter.
            public final void invoke(UnderlineSyncHelper.FetchUnderlineData fetchUnderlineData) {
                LightCommonLayout contentLayout = ReaderUnderlineView.this.stateLayout;
                if (contentLayout != null) {
                    contentLayout.setStatus(2);
                }
                if (fetchUnderlineData.underlines.isEmpty()) {
                    if (!fetchUnderlineData.isNetworkSuccess) {
                        LightCommonLayout errorLayout = ReaderUnderlineView.this.stateLayout;
                        if (errorLayout != null) {
                            errorLayout.setStatus(3);
                        }
                        ReaderUnderlineView readerUnderlineView = ReaderUnderlineView.this;
                        LightCommonLayout themedLayout = readerUnderlineView.stateLayout;
                        if (themedLayout != null) {
                            themedLayout.setErrorTextColor(readerUnderlineView.getClient().settings.getTheme());
                        }
                        ReaderUnderlineView.this.underlinesLoaded = false;
                    } else {
                        ReaderUnderlineView.this.showNoUnderlineState();
                    }
                } else {
                    List mutableList = CollectionsKt.toMutableList(fetchUnderlineData.underlines);
                    ReaderUnderlineView.this.rebuildRows(mutableList);
                    ReaderCatalogItemV2 readerCatalogItemV2 = ReaderUnderlineView.this.getItem();
                    if (readerCatalogItemV2 != null) {
                        int count = 0;
                        Iterator<UnderlineModel> it = ReaderUnderlineView.this.underlines.iterator();
                        while (it.hasNext()) {
                            if (it.next().type == UnderlineModel.Type.UNDERLINE) {
                                count++;
                                if (count < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        readerCatalogItemV2.setNoteCount(count);
                    }
                    // A new adapter replaces any earlier one on each successful load, so it always
                    // wraps the rebuilt rows.
                    ReaderUnderlineView.this.adapter = new UnderlineCatalogAdapter(ReaderUnderlineView.this.getActivity(), ReaderUnderlineView.this.underlines, ReaderUnderlineView.this.getClient().settings.getTheme(), ReaderUnderlineView.this.underlineListener);
                    ReaderUnderlineView readerUnderlineView = ReaderUnderlineView.this;
                    PinnedHeaderListView pinnedHeaderListView = readerUnderlineView.listView;
                    if (pinnedHeaderListView != null) {
                        pinnedHeaderListView.setAdapter(readerUnderlineView.adapter);
                    }
                    BookProgress progress = bookProgress;
                    // Scrolling happens only when the progress has a book id and a non-negative
                    // chapterIndex. For the rows H(c1), u, H(c2), u and chapterId c2, the loop
                    // stops at i = 2 and row 2 is selected. With no matching header, row 0 is
                    // selected.
                    if (!TextUtils.isEmpty(progress.bookId) && progress.chapterIndex >= 0) {
                        // Scroll to the header of the chapter being read.
                        Iterator<UnderlineModel> rowIterator = ReaderUnderlineView.this.underlines.iterator();
                        int i = 0;
                        while (true) {
                            if (!rowIterator.hasNext()) {
                                i = -1;
                                break;
                            }
                            UnderlineModel next = rowIterator.next();
                            if (next.type == UnderlineModel.Type.HEADER && Intrinsics.areEqual(next.chapterId, progress.chapterId)) {
                                break;
                            }
                            i++;
                        }
                        ReaderUnderlineView view = ReaderUnderlineView.this;
                        if (i >= 0) {
                            ListView listView = view.listView;
                            if (listView != null) {
                                listView.setSelection(i);
                            }
                        } else {
                            ListView listView = view.listView;
                            if (listView != null) {
                                listView.setSelection(0);
                            }
                        }
                    }
                    // The flag is set only in this non-empty branch, so an empty but successful
                    // load fetches again on the next call.
                    ReaderUnderlineView.this.underlinesLoaded = true;
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) {
                invoke((Throwable) obj);
            }

            // Error handler: logs the message and shows the same themed error state as an empty
            // result from a failed network call, leaving the flag false so a retry can load.
            public final void invoke(Throwable th) {
                LogUtils.e("ReaderUnderlineView", "fetchAllUnderline error: " + th.getMessage());
                LightCommonLayout errorLayout = ReaderUnderlineView.this.stateLayout;
                if (errorLayout != null) {
                    errorLayout.setStatus(3);
                }
                ReaderUnderlineView readerUnderlineView = ReaderUnderlineView.this;
                LightCommonLayout themedLayout = readerUnderlineView.stateLayout;
                if (themedLayout != null) {
                    themedLayout.setErrorTextColor(readerUnderlineView.getClient().settings.getTheme());
                }
                ReaderUnderlineView.this.underlinesLoaded = false;
            }
        });
    }

    // For each given underline, removes the first row with the same createTime, which serves as
    // the row's identity here. Underlines with no matching row are skipped.
    public final void removeUnderlines(final List<UnderlineData> list) {
        Iterator<UnderlineData> it = list.iterator();
        while (it.hasNext()) {
            final UnderlineData next = it.next();
            List<UnderlineModel> rows = this.underlines;
            Iterator<UnderlineModel> rowIterator = rows.iterator();
            int i = 0;
            while (true) {
                if (!rowIterator.hasNext()) {
                    i = -1;
                    break;
                } else if (rowIterator.next().underline.createTime == next.createTime) {
                    break;
                } else {
                    i++;
                }
            }
            if (i < 0) {
                continue;
            }
            // After the removal, rows of the same itemId are counted. If none remain, the removed
            // row was the chapter's only underline, so its header sat directly before it at i - 1.
            // Example: in H(A), u1, H(B), u2, removing u2 (i = 3) leaves no B rows, so H(B) at
            // index 2 is removed.
            rows.remove(i);
            ArrayList<UnderlineModel> sameChapter = new ArrayList<>();
            for (UnderlineModel underlineModel : this.underlines) {
                if (underlineModel.type == UnderlineModel.Type.UNDERLINE && Intrinsics.areEqual(underlineModel.underline.itemId, next.itemId)) {
                    sameChapter.add(underlineModel);
                }
            }
            // Drop the chapter header once its last underline is gone.
            if (sameChapter.size() == 0) {
                this.underlines.remove(i - 1);
            }
        }
        // The adapter is notified once after all removals, then the note count and scroll state
        // are refreshed, and the empty state is shown when no rows remain.
        BaseAdapter baseAdapter = this.adapter;
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        }
        ReaderCatalogItemV2 readerCatalogItemV2 = this.catalogItem;
        if (readerCatalogItemV2 != null) {
            int count = 0;
            Iterator<UnderlineModel> countIterator = this.underlines.iterator();
            while (countIterator.hasNext()) {
                if (countIterator.next().type == UnderlineModel.Type.UNDERLINE) {
                    count++;
                    if (count < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            readerCatalogItemV2.setNoteCount(count);
        }
        updateScrollCallback();
        if (this.underlines.isEmpty()) {
            showNoUnderlineState();
        }
    }

    // Hides the list, shows the empty-state view and reports the scroll state, which is true
    // whenever the rows are empty.
    public final void showNoUnderlineState() {
        ListView listView = this.listView;
        if (listView != null) {
            listView.setVisibility(View.GONE);
        }
        ((LinearLayout) findViewById(R.id.ll_no_underline)).setVisibility(View.VISIBLE);
        updateScrollCallback();
    }

    // Builds the row listener, inflates the layout, applies the reader theme, configures the list,
    // wraps its container in the state layout and registers this view on the message bus.
    public ReaderUnderlineView(ReaderClient readerClient, Activity activity, ReaderContext readerContext, ReaderCatalogItemV2 readerCatalogItemV2, Function1<? super Boolean, Unit> function1) {
        super(activity);
        Intrinsics.checkNotNullParameter(readerClient, "client");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        new LinkedHashMap();
        this.client = readerClient;
        this.activity = activity;
        this.readerContext = readerContext;
        this.catalogItem = readerCatalogItemV2;
        this.scrollCallBack = (Function1<Boolean, Unit>) function1;
        this.underlines = new ArrayList();
        this.underlineListener = new UnderlineActionListener() {
            @Override
            public void onItemClick(UnderlineData underlineData) {
                Intrinsics.checkNotNullParameter(underlineData, "underline");
                if (ReaderUnderlineView.this.noteDialogShowing) {
                    return;
                }
                // The chapter index is looked up only to ask the lock service whether the chapter
                // is locked. When no such service is registered, the underline position is used.
                int chapterIndex = ReaderUnderlineView.this.getClient().chapterLocator.findChapterIndex(underlineData.itemId);
                IChapterLockAdExhibitor exhibitor = (IChapterLockAdExhibitor) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterLockAdExhibitor.class));
                // A locked chapter is opened from its beginning instead of at the underline.
                if (exhibitor != null && exhibitor.isChapterLocked(ReaderUnderlineView.this.getReaderContext(), underlineData.itemId, chapterIndex)) {
                    ReaderUnderlineView.this.getClient().frameController.requestChapter(underlineData.itemId, 0, new NoneChangeType());
                } else {
                    AbstractPageController abstractPageController = ReaderUnderlineView.this.getClient().frameController;
                    Intrinsics.checkNotNullExpressionValue(abstractPageController, "client.frameController");
                    // The reader is positioned at the underline's start paragraph and word offset.
                    AbstractPageController.loadWithDefaults(abstractPageController, underlineData.itemId, underlineData.startParaIndex, underlineData.startWordPos, true, new TransitionOptions(null, false, 3), null, 32, null);
                }
                ReaderUnderlineView.this.getClient().turnDispatcher.dispatch(new TurnPageByUserArgs(TurnPageByUserArgs.TurnPageType.CLICK_PRE));
                ReaderCatalogItemV2 item = ReaderUnderlineView.this.getItem();
                if (item != null) {
                    AnimationBottomDialog dialog = item.owner;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                String str = underlineData.bookId;
                Intrinsics.checkNotNullParameter(str, "bookId");
                Intrinsics.checkNotNullParameter("out", "clickContent");
                Params params = new Params();
                params.put("book_id", str);
                params.put("clicked_content", "out");
                ReportManager.reportEvent("click_note", params);
            }

            @Override
            public void onItemLongClick(final UnderlineData underlineData, int i) {
                Intrinsics.checkNotNullParameter(underlineData, "underline");
                DeleteUnderlineDialog deleteUnderlineDialog = new DeleteUnderlineDialog(ReaderUnderlineView.this.getActivity(), new DeleteDialogListener() {
                    @Override
                    public void onCancel() {
                        String str = underlineData.bookId;
                        Intrinsics.checkNotNullParameter(str, "bookId");
                        Intrinsics.checkNotNullParameter("cancel", "clickContent");
                        Params params = new Params();
                        params.put("book_id", str);
                        params.put("clicked_content", "cancel");
                        ReportManager.reportEvent("click_note", params);
                    }

                    @Override
                    public void onConfirm() {
                        // Deletes the underline through UnderlineSyncHelper. On success it clears
                        // the page span if needed, removes the row and shows a toast; on failure
                        // it only logs. The click_note "delete" event is reported at once, before
                        // the outcome is known.
                        UnderlineSyncHelper.INSTANCE.deleteUnderlines(AppUtilsKt.singletonListOf(underlineData)).subscribe(new Consumer() {
                            @Override
                            public void accept(Object obj) {
                                String str = underlineData.itemId;
                                PageData currentPageData = ReaderUnderlineView.this.getClient().frameController.getCurrentPageData();
                                // Clear the underline span when it is on the chapter currently shown.
                                if (Intrinsics.areEqual(str, currentPageData != null ? currentPageData.chapterId : null)) {
                                    LinePosition linePosition = new LinePosition();
                                    linePosition.startParaIndex = underlineData.startParaIndex;
                                    linePosition.startWordPos = underlineData.startWordPos;
                                    linePosition.endParaIndex = underlineData.endParaIndex;
                                    linePosition.endWordPos = underlineData.endWordPos;
                                    UnderlineHelper.updateSpanRange(linePosition, underlineData.itemId, ReaderUnderlineView.this.getClient().frameController.getFramePager());
                                }
                                ReaderUnderlineView.this.removeUnderlines(AppUtilsKt.singletonListOf(underlineData));
                                ToastUtils.showResToast(ebooks.reader.mytopia.R.string.note_del_tos);
                            }
                        }, new Consumer() {
                            @Override
                            public void accept(Object obj) {
                                LogUtils.e("ReaderUnderlineView", "deleteUnderlines error: " + ((Throwable) obj).getMessage());
                            }
                        });
                        String str = underlineData.bookId;
                        Intrinsics.checkNotNullParameter(str, "bookId");
                        Intrinsics.checkNotNullParameter("delete", "clickContent");
                        Params params = new Params();
                        params.put("book_id", str);
                        params.put("clicked_content", "delete");
                        ReportManager.reportEvent("click_note", params);
                    }
                });
                deleteUnderlineDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface dialogInterface) {
                        // Clearing the flag on every dismissal, confirmed or not, re-enables row
                        // taps.
                        ReaderUnderlineView.this.noteDialogShowing = false;
                    }
                });
                deleteUnderlineDialog.show();
                ReaderUnderlineView.this.noteDialogShowing = true;
                String str = underlineData.bookId;
                Intrinsics.checkNotNullParameter(str, "bookId");
                Params params = new Params();
                params.put("book_id", str);
                ReportManager.reportEvent("show_note", params);
            }
        };
        // The layout is inflated into this view, and the later findViewById calls run on rootView.
        FrameLayout.inflate(activity, R.layout.fragment_reader_underline, this);
        View rootView = getRootView();
        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
        ThemeColors themeColors = ThemeColors.instance;
        // The page background and the empty-state text follow the current reader theme's colors.
        rootView.setBackgroundColor(themeColors.getSecondaryTextColor(readerClient.settings.getTheme()));
        TextView textView = (TextView) rootView.findViewById(R.id.tv_no_underline);
        if (textView != null) {
            textView.setTextColor(themeColors.getPrimaryTextColorTranslucent(readerClient.settings.getTheme()));
        }
        PinnedHeaderListView pinnedHeaderListView = (PinnedHeaderListView) rootView.findViewById(R.id.underline_list);
        this.listView = pinnedHeaderListView;
        if (pinnedHeaderListView != null) {
            pinnedHeaderListView.setOnScrollListener(new UnderlineScrollListener(this));
        }
        ListView fastScrollList = this.listView;
        // The fast-scroll thumb and the vertical scrollbar are both turned off on the list.
        if (fastScrollList != null) {
            fastScrollList.setFastScrollEnabled(false);
        }
        ListView scrollBarList = this.listView;
        if (scrollBarList != null) {
            scrollBarList.setVerticalScrollBarEnabled(false);
        }
        FrameLayout container = (FrameLayout) rootView.findViewById(R.id.underline_view_container);
        Intrinsics.checkNotNullExpressionValue(container, "container");
        UnderlineLoadErrorAction errorAction = new UnderlineLoadErrorAction(this);
        // Wrap the list container in a layout that shows loading and error states.
        Context context = container.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "contentView.context");
        ViewGroup group = null;
        LightCommonLayout layout = new LightCommonLayout(context, null, 0);
        // -1 for both sizes is MATCH_PARENT, so the state layout fills this view.
        layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        ViewParent parent = container.getParent();
        if (parent instanceof ViewGroup) {
            group = (ViewGroup) parent;
        }
        if (group != null) {
            // A View can have only one parent, so the container is detached before the state
            // layout takes it as content.
            group.removeView(container);
        }
        layout.setContentView(container);
        layout.enableStopInNotScreen = false;
        layout.setErrorClickListener$base_res_mytopiaOfficialRelease(errorAction);
        this.stateLayout = layout;
        // 35 dp of bottom padding, converted to pixels with the application context, is left below
        // the content.
        layout.setPadding(0, 0, 0, AppUtils.dpToPx(BaseApplication.getAppContext(), 35));
        removeView(container);
        // The state layout takes the container's place as this view's child.
        addView(this.stateLayout);
        this.rootView = rootView;
        // Registration lets the @Subscriber methods receive add, delete and login-sync events.
        BusProvider.register(this);
    }

    /** The reading position the list scrolls to (locateTarget) under the name the catalog sets it by. */
    public final BookProgress getBookProgress() {
        return locateTarget;
    }

    public final void setBookProgress(BookProgress bookProgress) {
        locateTarget = bookProgress;
    }
}
