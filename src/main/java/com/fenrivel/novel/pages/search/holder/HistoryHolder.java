/*
 * Shows the search-history cell: a Flexbox RecyclerView of past queries, cut to three until the
 * user taps the more layout, plus an optional book bubble placed after the first query. bind
 * stores the cell's HistoryData and calls refreshList, which picks the full or truncated record
 * list, hands it to HistoryListAdapter.updateItems and rewires the more and clear-all buttons.
 * updateItems turns records into SearchRecordItems through the model's recordMap and inserts the
 * pending item when it matches the first query. The holder's ItemDeleteListener, handed to the
 * adapter, removes a record from that same list and refreshes, so holder, adapter and model share
 * one HistoryData.
 */
package com.fenrivel.novel.pages.search.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.kit.util.ext.common.AppUtils;
import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.common.ui.dialog.ConfirmDialogBuilder;
import app.book.db.SearchRecord;
import app.talvetix.cell.BaseCellModel;
import app.book.model.ItemDataModel;
import app.search.callbacks.SearchReportCallback;
import app.search.callbacks.SearchReporter;
import app.search.anim.DeleteHistoryClickListener;
import app.search.anim.HistoryBubbleClickListener;
import app.search.anim.ItemDataFilter;
import app.search.anim.SearchBookClickListener;
import app.search.model.SearchDataItem;
import app.search.model.SearchQueryItem;
import app.search.model.SearchRecordItem;
import app.book.source.SaveHistoryEmitter;
import app.book.source.SearchRepository;
import app.settings.ssconfig.AppUtilsKt;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.search.history.AbsHistoryRecordItemHolder;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;
import io.reactivex.Single;

public final class HistoryHolder<T extends HistoryHolder.HistoryData> extends BaseSearchHolder {

    public final View mDeleteAllIcon;

    public final RecyclerView mRecyclerView;
    public final View mLayoutMore;

    /**
     * Analytics callback; also stored as the base class's reportCallback and passed to
     * AppUtils.reportEvent when history empties.
     */
    public final SearchReportCallback listener;
    /**
     * Model of the currently bound cell, replaced on every bind; starts as an empty HistoryData so
     * the holder has a model before its first bind.
     */
    public HistoryData historyData;

    /**
     * Rows shown while collapsed; set to 3 in the constructor, so a history of 4 or more records
     * shows 3 plus the more layout.
     */
    public final int maxCollapsedCount;

    /**
     * Created once and given to the adapter; it reads historyData at call time, so it acts on
     * whichever cell is bound then.
     */
    public final ItemDeleteListener deleteListener;

    public final HistoryListAdapter adapter;

    public interface ItemDeleteListener {
        void onDelete(SearchRecord searchRecord);
    }

    public static final class EmptyHistoryData extends HistoryData {
    }

    /**
     * Cell model shared by holder and adapter; because expanded lives here, the expanded state
     * follows the data rather than the recycled holder.
     */
    public static class HistoryData extends BaseCellModel {
        /**
         * Maps each record to the list item that displays it; updateItems drops records missing
         * from this map.
         */
        public final Map<SearchRecord, SearchRecordItem> recordMap = new LinkedHashMap();
        /**
         * Ordered history; the source of both the visible slice and the delete_search_history
         * report, and changed in place by deletions.
         */
        public List<SearchRecord> records = new ArrayList();
        /**
         * Optional book bubble, shown only when its queryString equals the first record's text.
         */
        public SearchDataItem pendingItem;
        /**
         * Set only by the more click and never cleared in this class; once true, refreshList shows
         * every record.
         */
        public boolean expanded;

        public HistoryData() {
            super(null);
        }
    }

    /**
     * Adapter over a mixed list: SearchRecordItems as word rows (view type 0) and any other
     * SearchQueryItem as a book bubble (type 1).
     */
    public final class HistoryListAdapter extends RecyclerView.Adapter<AbsHistoryRecordItemHolder> {

        /**
         * Rebuilt on each updateItems call, which ends with notifyDataSetChanged.
         */
        public final List<SearchQueryItem> items = new ArrayList();

        public ItemDeleteListener itemDeleteListener;

        public final class HistoryBubbleViewHolder extends AbsHistoryRecordItemHolder<SearchDataItem> {
            public final Lazy bookCover;
            public final Lazy bookName;

            public HistoryBubbleViewHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "view");
                // The cover and name views are looked up on first bind rather than in the
                // constructor.
                this.bookCover = AppUtilsKt.lazyUnsafe(new Function0<BookCoverView>() {
                    @Override
                    public final BookCoverView invoke() {
                        return (BookCoverView) HistoryBubbleViewHolder.this.itemView.findViewById(R.id.book_cover);
                    }
                });
                this.bookName = AppUtilsKt.lazyUnsafe(new Function0<TextView>() {
                    @Override
                    public final TextView invoke() {
                        return (TextView) HistoryBubbleViewHolder.this.itemView.findViewById(R.id.book_name_tv);
                    }
                });
            }

            @Override
            public PageRecorder buildPageRecorder(SearchDataItem data, int position) {
                Intrinsics.checkNotNullParameter(data, "data");
                // Starts from AppUtils.copyPageRecord of the holder's recorder and adds this row's
                // module, 1-based rank (position 0 gives rank 1), query and pattern book.
                PageRecorder pick = AppUtils.copyPageRecord(HistoryHolder.this.getPageRecorder()).pick("tab_name");
                pick.extraInfo.put("module_name", "search_result");
                pick.extraInfo.put("rank", Integer.valueOf(position + 1));
                pick.putExtra("query", data.queryString);
                pick.putExtra("pattern", "book");
                Intrinsics.checkNotNullExpressionValue(pick, "mPageRecorder.copyPageRe…E_BOOK)\n                }");
                return pick;
            }

            @Override
            public void bindRecord(SearchDataItem data, int position) {
                // Sends show_search_history once per item through the base class before the
                // book-specific report below.
                super.bindRecord(data, getPosition());
                if (data != null) {
                    ItemDataModel itemModel = data.itemData;
                    BaseSearchHolder.loadBookCover(HistoryHolder.this, (BookCoverView) this.bookCover.getValue(), itemModel, false, false, null, 24, null);
                    ((TextView) this.bookName.getValue()).setText(itemModel.bookName);
                    // reported is a second once-only flag, separate from selectedFlag, guarding
                    // the show-book report.
                    if (!data.reported) {
                        SearchReporter searchReporter = SearchReporter.INSTANCE;
                        searchReporter.reportShowBook(itemModel, HistoryHolder.this.getResultTypeName(), position + 1, HistoryHolder.this.historyData, buildPageRecorder(data, position), null);
                        data.reported = true;
                    }
                    View view = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "itemView");
                    // Tapping the bubble goes to HistoryBubbleClickListener with this row's book,
                    // holder, position and data.
                    AppUtils.setClickWithFeedback(view, new HistoryBubbleClickListener(this, itemModel, HistoryHolder.this, position, data), 0, 0.0f, 0, null, null, 60);
                }
            }
        }

        /**
         * Row for a past query: its text, a delete icon and a bottom spacer whose height depends
         * on selection.
         */
        public final class HistoryRecordViewHolder extends AbsHistoryRecordItemHolder<SearchRecordItem> {
            public final Lazy wordView;
            public final Lazy deleteIcon;

            public final Lazy bottomMargin;

            public HistoryRecordViewHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "itemView");
                // Each view is found through its provider on first getValue, not at construction.
                this.wordView = AppUtilsKt.lazyUnsafe(new WordViewProvider(view));
                this.deleteIcon = AppUtilsKt.lazyUnsafe(new DeleteIconProvider(view));
                this.bottomMargin = AppUtilsKt.lazyUnsafe(new BottomMarginProvider(view));
            }

            @Override
            public PageRecorder buildPageRecorder(SearchRecordItem data, int position) {
                Intrinsics.checkNotNullParameter(data, "data");
                PageRecorder pick = AppUtils.copyPageRecord(HistoryHolder.this.getPageRecorder()).pick("tab_name");
                pick.extraInfo.put("module_name", "search_result");
                pick.extraInfo.put("rank", Integer.valueOf(position + 1));
                pick.putExtra("query", data.queryString);
                pick.putExtra("pattern", "word");
                Intrinsics.checkNotNullExpressionValue(pick, "mPageRecorder.copyPageRe…E_WORD)\n                }");
                return pick;
            }

            @Override
            public void bindRecord(SearchRecordItem data, int position) {
                float bottomGapDp;
                super.bindRecord(data, position);
                if (data != null) {
                    // selected is set by updateItems on the first record when the pending bubble
                    // follows it, so that row gets a 4 dp gap instead of 8.
                    if (data.selected) {
                        bottomGapDp = 4.0f;
                    } else {
                        bottomGapDp = 8.0f;
                    }
                    ViewGroup.LayoutParams layoutParams = ((View) this.bottomMargin.getValue()).getLayoutParams();
                    // A spacer without layout params keeps its current height.
                    if (layoutParams != null) {
                        layoutParams.height = AppUtils.dpToPx(this.itemView.getContext(), bottomGapDp);
                        ((View) this.bottomMargin.getValue()).setLayoutParams(layoutParams);
                    }
                    String recordText = data.searchRecord.searchRecord;
                    Intrinsics.checkNotNullExpressionValue(recordText, "data.searchRecord.searchRecord");
                    ((TextView) this.wordView.getValue()).setText(recordText);
                    ImageView imageView = (ImageView) this.deleteIcon.getValue();
                    Intrinsics.checkNotNullExpressionValue(imageView, "ivDelete");
                    AppUtils.setClickWithFeedback(imageView, new DeleteHistoryClickListener(recordText, HistoryListAdapter.this, data), 0, 0.0f, 0, null, null, 60);
                    View view = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "itemView");
                    AppUtils.setClickWithFeedback(view, new SearchBookClickListener(HistoryHolder.this, data, recordText, position), 0, 0.0f, 0, null, null, 60);
                }
            }
        }

        public HistoryListAdapter(ItemDeleteListener itemDeleteListener) {
            Intrinsics.checkNotNullParameter(itemDeleteListener, "itemDeleteListener");
            this.itemDeleteListener = itemDeleteListener;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Out-of-range positions give null, which is not a SearchRecordItem, so they map to
            // the bubble type 1.
            return CollectionsKt.getOrNull(this.items, position) instanceof SearchRecordItem ? 0 : 1;
        }

        @Override
        public void onBindViewHolder(AbsHistoryRecordItemHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // getOrNull passes null for a stale position; both bindRecord overrides skip null
            // data.
            holder.bindRecord(CollectionsKt.getOrNull(this.items, position), position);
        }

        @Override
        public AbsHistoryRecordItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId;
            Intrinsics.checkNotNullParameter(parent, "parent");
            AbsHistoryRecordItemHolder absHistoryRecordItemHolder = null;
            // Any type other than 0 gets the bubble layout and holder, matching getItemViewType.
            if (viewType == 0) {
                layoutId = R.layout.item_search_history;
            } else {
                layoutId = R.layout.item_search_history_bubble;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            if (viewType == 0) {
                Intrinsics.checkNotNullExpressionValue(view, "view");
                absHistoryRecordItemHolder = new HistoryRecordViewHolder(view);
            } else {
                Intrinsics.checkNotNullExpressionValue(view, "view");
                absHistoryRecordItemHolder = new HistoryBubbleViewHolder(view);
            }
            return absHistoryRecordItemHolder;
        }

        public final void updateItems(List<? extends SearchRecord> list) {
            SearchRecordItem searchRecordItem;
            Intrinsics.checkNotNullParameter(list, "list");
            this.items.clear();
            Iterator<? extends SearchRecord> it = list.iterator();
            while (it.hasNext()) {
                // Records with no entry in recordMap are skipped, so items can end up shorter than
                // list.
                SearchRecordItem recordItem = HistoryHolder.this.historyData.recordMap.get(it.next());
                if (recordItem != null) {
                    this.items.add(recordItem);
                }
            }
            // The pending item is shown right after the first record when it matches that record's query.
            SearchQueryItem searchQueryItem = HistoryHolder.this.historyData.pendingItem;
            if (searchQueryItem != null) {
                // Matching uses the first element of the list passed in, which is also the first
                // of the full records when a slice is given.
                SearchRecord searchRecord = (SearchRecord) CollectionsKt.getOrNull(list, 0);
                SearchQueryItem matchedPending = null;
                String firstQuery = searchRecord == null ? null : searchRecord.searchRecord;
                // areEqual is null-safe: an empty list gives null, which matches only a null
                // queryString.
                if (Intrinsics.areEqual(firstQuery, searchQueryItem.queryString)) {
                    matchedPending = searchQueryItem;
                }
                if (matchedPending != null) {
                    SearchQueryItem firstItem = CollectionsKt.getOrNull(this.items, 0);
                    // Only a SearchRecordItem at index 0 is marked selected; nothing here resets
                    // the flag, so it stays set on that item.
                    if (firstItem instanceof SearchRecordItem) {
                        searchRecordItem = (SearchRecordItem) firstItem;
                    } else {
                        searchRecordItem = null;
                    }
                    if (searchRecordItem != null) {
                        searchRecordItem.selected = true;
                    }
                    synchronized (this) {
                        AppUtils.removeMatching(this.items, ItemDataFilter.instance);
                        // min(1, size) puts the bubble at index 1 after the first record, or at 0
                        // when items is empty; e.g. A,B,C becomes A,P,B,C if the filter removed
                        // none of them.
                        this.items.add(Math.min(1, this.items.size()), searchQueryItem);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * deleteListener must exist before the adapter that keeps it is built.
     */
    public HistoryHolder(ViewGroup viewGroup, SearchReportCallback listener) {
        super(R.layout.cell_search_history, viewGroup);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.mDeleteAllIcon = this.itemView.findViewById(R.id.iv_delete);
        this.mLayoutMore = this.itemView.findViewById(R.id.layout_history_more);
        this.mRecyclerView = (RecyclerView) this.itemView.findViewById(R.id.recycle_content);
        this.maxCollapsedCount = 3;
        this.deleteListener = new ItemDeleteListener() {
            @Override
            public void onDelete(SearchRecord record) {
                Intrinsics.checkNotNullParameter(record, "record");
                // Throws NullPointerException if the repository singleton is missing, before the
                // record is touched.
                Objects.requireNonNull(SearchRepository.getInstance());
                Intrinsics.checkNotNullParameter(record, "record");
                Single single = new io.reactivex.internal.operators.single.SingleCreate<>(new SaveHistoryEmitter(record));
                Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
                // Runs SaveHistoryEmitter for the record on the io scheduler without waiting; the
                // local list is updated below whatever its outcome.
                single.subscribeOn(scheduler).observeOn(scheduler).subscribe();
                // Removes by equality from the shared records list, so the model changes in place.
                HistoryHolder.this.historyData.records.remove(record);
                // When the last record goes, the cell reports through the callback with the same
                // arguments the clear-all listener uses, instead of refreshing.
                if (HistoryHolder.this.historyData.records.size() == 0) {
                    AppUtils.reportEvent(HistoryHolder.this.listener, 3, HistoryHolder.this.getAdapterPosition(), "", "", null, null, null, null, null, 496, null);
                } else {
                    // Passing false keeps show_more_search_history from firing again on a
                    // deletion.
                    HistoryHolder.this.refreshList(false);
                }
            }
        };
        this.adapter = new HistoryListAdapter(this.deleteListener);
        this.historyData = new HistoryData();
        Context context = getHolderContext();
        // The Flexbox layout flows the word and bubble rows across lines instead of one per row.
        this.mRecyclerView.setLayoutManager(new FlexboxLayoutManager(context) {
        });
        this.mRecyclerView.setAdapter(this.adapter);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.reportCallback = listener;
    }

    /**
     * A non-HistoryData model throws ClassCastException, and every bind resends
     * show_more_search_history while the list is collapsed.
     */
    public void bind(BaseCellModel data, int position) {
        HistoryData cellData = (HistoryData) data;
        Intrinsics.checkNotNullParameter(cellData, "data");
        super.bind((T) cellData, position);
        // Replacing historyData before refreshList makes the adapter and the listeners use the new
        // cell's data.
        this.historyData = cellData;
        refreshList(true);
    }

    @Override
    public float getPaddingDp() {
        return 23.0f;
    }

    /**
     * isFirst is true from bind and false from a deletion; it gates the show_more_search_history
     * event so deletions do not resend it.
     */
    public final void refreshList(boolean isFirst) {
        RecyclerView recyclerView = this.mRecyclerView;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Collapse only with more than 3 records and no expansion yet: e.g. 5 records show the
        // first 3 with the more layout visible, while 3 records show all with it hidden.
        if (this.historyData.records.size() > this.maxCollapsedCount && !this.historyData.expanded) {
            if (isFirst) {
                ReportManager.reportEvent("show_more_search_history", new Params());
            }
            this.mLayoutMore.setVisibility(View.VISIBLE);
            // subList is a view of records, not a copy; updateItems only reads it before
            // returning.
            this.adapter.updateItems(this.historyData.records.subList(0, this.maxCollapsedCount));
        } else {
            this.mLayoutMore.setVisibility(View.GONE);
            this.adapter.updateItems(this.historyData.records);
        }
        View view = this.mLayoutMore;
        Intrinsics.checkNotNullExpressionValue(view, "mLayoutMore");
        // Listeners are reattached on every refresh and read historyData when clicked.
        AppUtils.setClickWithFeedback(view, new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                HistoryHolder.HistoryListAdapter historyListAdapter;
                HistoryHolder.HistoryData historyData;
                View moreLayout;
                ClickAgent.onClick(v);
                // Expansion is stored on the model, so the cell stays expanded when rebound with
                // the same HistoryData.
                HistoryHolder.this.historyData.expanded = true;
                moreLayout = HistoryHolder.this.mLayoutMore;
                moreLayout.setVisibility(View.GONE);
                historyListAdapter = HistoryHolder.this.adapter;
                historyData = HistoryHolder.this.historyData;
                // Shows the full list directly, without going through refreshList.
                historyListAdapter.updateItems(historyData.records);
                ReportManager.reportEvent("click_more_search_history", new Params());
            }
        }, 0, 0.0f, 0, null, null, 60);
        View deleteAllIcon = this.mDeleteAllIcon;
        Intrinsics.checkNotNullExpressionValue(deleteAllIcon, "mDeleteAllIcon");
        AppUtils.setClickWithFeedback(deleteAllIcon, new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ClickAgent.onClick(v);
                // Nothing is deleted until the user confirms; the confirm button runs
                // DeleteAllClickListener with this holder.
                ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(HistoryHolder.this.getHolderContext());
                confirmDialogBuilder.setTitle(R.string.search_clear);
                confirmDialogBuilder.setConfirmButton(R.string.search_clear_btn, new DeleteAllClickListener(HistoryHolder.this));
                confirmDialogBuilder.setCancelText(R.string.common_cancel);
                confirmDialogBuilder.show();
            }
        }, 0, 0.0f, 0, null, null, 60);
    }

    /**
     * Does the same as the BaseCellModel overload, with the same cast and event rules.
     */
    @Override
    public void bind(Object data, int position) {
        HistoryData cellData = (HistoryData) data;
        Intrinsics.checkNotNullParameter(cellData, "data");
        super.bind((T) cellData, position);
        this.historyData = cellData;
        refreshList(true);
    }
}
