/*
 * Handles a tap on a book cell in a category book list fragment. It first fills a page recorder,
 * taken from the host activity or newly made, with page, category and book fields. It then reports
 * click_book through CategoryEventReporter using a separate recorder that the fragment builds, and
 * last opens the page of the cell's first book with the filled recorder. Only the first entry of
 * the cell's book list is used, so the cell must hold at least one book. Ranks are one-based in
 * both the recorder and the report.
 */
package app.category.ui;

import android.view.View;

import app.talvetix.cell.BaseCellModel;
import app.category.ui.model.CategoryEventReporter;
import app.category.ui.model.CategoryFilterState;
import app.navigation.AppNavigator;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.settings.ssconfig.AppUtilsKt;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.library.category.CategoryBookListFragment;

import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

public final class FragmentBookClickListener implements View.OnClickListener {
    public final CategoryBookListFragment fragment;
    public final CategoryBookListFragment.BookCellData cellData;
    public final int position;
    public final int genre;
    public final CategoryBookListFragment.BookViewHolder bookViewHolder;

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        PageRecorder pageRecorder = AppUtils.getPageRecordFromObject(this.fragment.getActivity());
        CategoryBookListFragment categoryBookListFragment = this.fragment;
        int threshold = CategoryBookListFragment.DEFAULT_SCROLL_THRESHOLD;
        Objects.requireNonNull(categoryBookListFragment);
        // Without a recorder on the activity, a new one carries the fields, so nothing is written
        // back to the activity.
        if (pageRecorder == null) {
            pageRecorder = new PageRecorder();
        }
        // When the activity supplies a recorder, these puts change that object itself, so its
        // extras keep this tap's values afterwards.
        pageRecorder.extraInfo.put("detail_type", "page");
        pageRecorder.extraInfo.put("page_type", "home_page");
        pageRecorder.extraInfo.put("is_inter_feed", "0");
        CategoryFilterState categoryFilterState = categoryBookListFragment.categoryData;
        pageRecorder.extraInfo.put("category_dimension", categoryFilterState != null ? categoryFilterState.categoryDimension : null);
        CategoryFilterState categoryFilterState2 = categoryBookListFragment.categoryData;
        pageRecorder.extraInfo.put("detail_category_name", categoryFilterState2 != null ? categoryFilterState2.detailCategoryName : null);
        CategoryFilterState categoryFilterState3 = categoryBookListFragment.categoryData;
        // The detail rank is sent one-based, and a missing filter state counts as 0: a stored rank
        // of 2 sends 3, and no state sends 1.
        pageRecorder.extraInfo.put("detail_category_rank", Integer.valueOf(((categoryFilterState3 != null ? categoryFilterState3.detailRank : 0) + 1)));
        pageRecorder.extraInfo.put("category_book_status", categoryBookListFragment.getDefaultFilterValue());
        CategoryFilterState categoryFilterState4 = categoryBookListFragment.categoryData;
        // label_hot goes as 1 or 0, and a missing filter state counts as 0.
        pageRecorder.extraInfo.put("label_hot", Integer.valueOf((categoryFilterState4 != null && categoryFilterState4.labelHot) ? 1 : 0));
        CategoryFilterState categoryFilterState5 = categoryBookListFragment.categoryData;
        pageRecorder.extraInfo.put("source", categoryFilterState5 != null ? categoryFilterState5.tabName : null);
        // tab_name and module_name fall back to "category" only when absent or mapped to null, so
        // values already on the activity's recorder are kept.
        if (pageRecorder.extraInfo.get("tab_name") == null) {
            pageRecorder.extraInfo.put("tab_name", "category");
        }
        if (pageRecorder.extraInfo.get("module_name") == null) {
            pageRecorder.extraInfo.put("module_name", "category");
        }
        // An empty book list throws here, before any event is reported or any page is opened.
        pageRecorder.extraInfo.put("book_id", this.cellData.getBookList().get(0).bookId);
        // The rank is one-based: position 0 is sent as 1.
        pageRecorder.extraInfo.put("rank", Integer.valueOf(this.position + 1));
        pageRecorder.extraInfo.put("genre", Integer.valueOf(this.genre));
        CategoryBookListFragment.BookViewHolder holder = this.bookViewHolder;
        String bookId = this.cellData.getBookList().get(0).bookId;
        int genre = this.genre;
        int position = this.position;
        BaseCellModel cell = this.cellData;
        Objects.requireNonNull(holder);
        CategoryFilterState categoryFilterState6 = holder.fragment.categoryData;
        String defaultFilterValue = holder.fragment.getDefaultFilterValue();
        Pair[] pairArr = new Pair[2];
        // channel_id is turned into a string, while request_id goes as the cell returns it.
        pairArr[0] = new Pair<>("channel_id", String.valueOf(cell.getChannelId()));
        pairArr[1] = new Pair<>("request_id", cell.getRequestId());
        Map<String, ? extends Object> extraParams = kotlin.collections.MapsKt.mapOf(pairArr);
        // The report uses the recorder from buildTrackParams, not the one filled above, and
        // checkNotNullParameter throws if that recorder is null.
        PageRecorder trackRecorder = CategoryBookListFragment.buildTrackParams(holder.fragment);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackRecorder, "pageRecorder");
        // The rank passed is position + 1, matching the rank stored in the recorder.
        CategoryEventReporter.reportBookClick("click_book", categoryFilterState6, bookId, genre, position + 1, defaultFilterValue, extraParams, trackRecorder);

        // Navigation comes after the report. It opens the first book alone in a one-element list,
        // with that book's own genre rather than the listener's genre field.
        AppNavigator.openBookPage$default(AppNavigator.INSTANCE, this.bookViewHolder.getItemContext(), this.cellData.getBookList().get(0).bookId, pageRecorder, null, 0, 0, false, this.cellData.getBookList().get(0).genre, null, null, false, AppUtilsKt.singletonListOf(this.cellData.getBookList().get(0)), null, null, null, null, null, null, 259960);
    }

    public FragmentBookClickListener(CategoryBookListFragment categoryBookListFragment, CategoryBookListFragment.BookCellData bookCellData, int position, int genre, CategoryBookListFragment.BookViewHolder bookViewHolder) {
        this.fragment = categoryBookListFragment;
        this.cellData = bookCellData;
        this.position = position;
        this.genre = genre;
        this.bookViewHolder = bookViewHolder;
    }
}
