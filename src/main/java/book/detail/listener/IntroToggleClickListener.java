/*
 * Toggles the book introduction between collapsed and expanded when tapped, but only once the
 * page's data has come from the server; before that the tap is only logged. Each toggle changes
 * the text's line limit and the visibility of the "show more" row. It reports "hid_intro" or
 * "more_intro" with the genre through the page's tracker, flips the page's isExpanded flag and
 * tells the chapter listener the new state. The flag is stored on the page, and this listener
 * reads it to choose the direction.
 */
package book.detail.listener;

import android.view.View;

import app.helper.text.builder.TextHelper;
import app.log.LogUtils;
import app.bookdetail.data.BookDetailData;
import app.book.detail.contract.BookDetailPresenter.OnBookActionListener;
import app.book.detail.data.DataSource;
import app.detail.contract.BookEventReporter;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.detail.fragment.BookDescriptionPage;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import e.books.reading.apps.databinding.LayoutBookDescriptionPageBinding;

public final class IntroToggleClickListener implements View.OnClickListener {
    public final BookDescriptionPage page;
    public final LayoutBookDescriptionPageBinding binding;

    public IntroToggleClickListener(BookDescriptionPage bookDescriptionPage, LayoutBookDescriptionPageBinding layoutBookDescriptionPageBinding) {
        this.page = bookDescriptionPage;
        this.binding = layoutBookDescriptionPageBinding;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        // A tap before server data arrives leaves the text, the row and the flag unchanged.
        if (page.dataFrom != DataSource.FROM_SERVER) {
            LogUtils.info("BookDescriptionPage", TextHelper.newBuilderWithText("layoutBookDes click fail, dataFrom=").append(page.dataFrom).toString());
        } else if (page.isExpanded) {
            // Collapsing restores the page's own line limit and shows the "show more" row again.
            binding.bookDesText.setMaxLines(page.maxLines);
            binding.showMoreLayout.setVisibility(View.VISIBLE);
            BookEventReporter tracker = page.tracker;
            if (tracker != null) {
                String bookId = page.bookId;
                boolean hasOtherBooks = page.hasOtherBooks();
                BookDetailData bookDescription = binding.mBookDescription;
                ApiBookInfo apiBookInfo;
                // The genre is null when the binding has no description or the description has no
                // book info.
                tracker.reportBookStatus(bookId, hasOtherBooks, "hid_intro", (bookDescription == null || (apiBookInfo = bookDescription.bookInfo) == null) ? null : apiBookInfo.genre);
            }
            page.isExpanded = false;
            OnBookActionListener chapterListener = page.chapterListener;
            if (chapterListener != null) {
                chapterListener.onStatusChanged(page.bookId, false);
            }
        } else {
            // Expanding lifts the line limit by using Integer.MAX_VALUE and hides the "show more"
            // row.
            binding.bookDesText.setMaxLines(Integer.MAX_VALUE);
            binding.showMoreLayout.setVisibility(View.GONE);
            BookEventReporter tracker2 = page.tracker;
            if (tracker2 != null) {
                String bookId2 = page.bookId;
                boolean hasOtherBooks2 = page.hasOtherBooks();
                BookDetailData bookDescription2 = binding.mBookDescription;
                ApiBookInfo apiBookInfo2;
                tracker2.reportBookStatus(bookId2, hasOtherBooks2, "more_intro", (bookDescription2 == null || (apiBookInfo2 = bookDescription2.bookInfo) == null) ? null : apiBookInfo2.genre);
            }
            // The flag is flipped after the report, so the next tap takes the opposite branch.
            page.isExpanded = true;
            OnBookActionListener chapterListener2 = page.chapterListener;
            if (chapterListener2 != null) {
                chapterListener2.onStatusChanged(page.bookId, true);
            }
        }
    }
}
