/*
 * Handles a tap on a book in the continue-reading history list. Depending on the book's state, it
 * opens the off-shelf page, shows a toast, or reports a click_module event and opens the reader.
 * In every case it then reports a click_book event. The list position becomes a 1-based rank, used
 * both in the page recorder and in that report.
 */
package app.mine.settings.ui.listener;

import android.content.Context;
import android.view.View;

import analytics.event.Params;
import app.anim.margin.BookHistoryItem;
import app.book.model.BookBase;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.config.model.EnabledOnlyConfig;
import app.image.ToastUtils;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.util2.AppUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.settings.holder.MineHistoryListHolder;

import ebooks.reader.mytopia.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueReadingClickListener implements View.OnClickListener {

    public final BookHistoryItem item;
    public final MineHistoryListHolder.MineHistoryItemAdapter.ViewHolder viewHolder;
    public final MineHistoryListHolder listHolder;
    public final int position;

    public ContinueReadingClickListener(BookHistoryItem item, MineHistoryListHolder.MineHistoryItemAdapter.ViewHolder viewHolder, MineHistoryListHolder listHolder, int position) {
        this.item = item;
        this.viewHolder = viewHolder;
        this.listHolder = listHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        ClickAgent.onClick(it);
        int fromType;
        // Books whose author field passes isStatusThreeOrTwo go to the off-shelf flow, which a
        // remote config switch gates.
        if (AppUtilsKt.isStatusThreeOrTwo(item.author)) {


            // Reads the book_off_shelf_page_v415 config, falling back to a disabled default.
            Object value = SsConfigManager.getValue("book_off_shelf_page_v415", new EnabledOnlyConfig(false, 1));
            Intrinsics.checkNotNullExpressionValue(value, "getABValue(CONFIG_KEY, getDefault())");
            if (((EnabledOnlyConfig) value).getEnabled()) {
                MineHistoryListHolder.MineHistoryItemAdapter.ViewHolder viewHolder = this.viewHolder;
                BookBase bookBase = this.item;
                BookKind bookType = bookBase.bookType;
                int genre = bookBase.bookCategory;
                int pos = MineHistoryListHolder.MineHistoryItemAdapter.ViewHolder.DEFAULT_VALUE;
                // Throws NullPointerException if the holder is null, before any navigation
                // happens.
                Objects.requireNonNull(viewHolder);

                // fromType encodes the content kind for the off-shelf page. Short video is 4,
                // comic is 2, live audio or a listen-type novel is 3, a read-type novel is 1, and
                // anything else is 0.
                if (genre == BookCategory.SHORT_VIDEO.getValue()) {
                    fromType = 4;
                } else if (genre == BookCategory.COMIC.getValue()) {
                    fromType = 2;
                } else if (genre == BookCategory.LIVE_AUDIO.getValue()) {
                    fromType = 3;
                } else if (genre == BookCategory.NOVEL.getValue() && bookType == BookKind.LISTEN) {
                    fromType = 3;
                } else {
                    fromType = (genre == BookCategory.NOVEL.getValue() && bookType == BookKind.READ) ? 1 : 0;
                }


                AppNavigator appNavigator = AppNavigator.INSTANCE;
                Context context = listHolder.getContext2();
                String bookId = bookBase.bookId;
                String chapterId = bookBase.lastChapterId;
                // A book with no last chapter passes an empty chapter id rather than null.
                if (chapterId == null) {
                    chapterId = "";
                }
                // The rank is position + 1, so the first row (position 0) is recorded as rank 1.
                appNavigator.openBookOffShelf(context, bookId, chapterId, "read_history", fromType, viewHolder.buildShowParams(position + 1, bookBase.bookCategory));
            } else {
                // With the config off, the user only sees an in-review toast and nothing opens.
                ToastUtils.showResToast(R.string.library_history_inreview_toast);
            }
        } else if (item.isOnShelf) {
            // In this branch an on-shelf book is not opened, and only a toast is shown.
            ToastUtils.showResToast(R.string.book_status_adultcontent_cannotread_toast);
        } else {
            Params clickModuleParams = AppUtils.newModuleToBookParams("my_continue_reading", "module", "tab_name", "my", "module_name", "my_continue_reading");
            // The literal is non-empty, so click_to is always set to book.
            if ("book".length() != 0) {
                clickModuleParams.put("click_to", "book");
            }
            ReportManager.onReport("click_module", clickModuleParams);
            PageRecorder recorder = viewHolder.buildShowParams(position + 1, item.bookCategory);
            // Opens the reader with the same 1-based rank recorder, the item's category and its
            // download flag.
            AppNavigator.openBookReader(AppNavigator.INSTANCE, listHolder.getContext2(), item.bookId, recorder, null, 0, item.bookCategory, 0, false, item.isDownloaded, null, null, 1752);
        }
        // The click_book report runs after every branch, including those that only show a toast.
        int sourceId = position + 1;
        BookBase data = item;
        int bookCategory = data.bookCategory;
        String bookId = data.bookId;
        Params newBookToBookPageParams = AppUtils.newFourPairEntry(bookId, "bookId", "home_page", "pageType", "tab_name", "my", "module_name", "my_continue_reading");
            // rank, genre, book_id and page_type are added explicitly on top of the pairs built
            // above.
            newBookToBookPageParams.put("rank", sourceId);
            newBookToBookPageParams.put("genre", bookCategory);
            newBookToBookPageParams.put("book_id", bookId);
            newBookToBookPageParams.put("page_type", "home_page");
        ReportManager.onReport("click_book", newBookToBookPageParams);

    }
}
