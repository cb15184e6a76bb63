/*
 * Handles a tap on a book's update status. For a book that is not completed, it toasts how often
 * the book updates; in every case it then reports a "creation_update_status" open event through
 * the page's tracker. The frequency is the book info's publishFrequency passed to parseIntOr with
 * -1 as the fallback. That number picks one of several localized phrases, which is inserted into a
 * fixed update template. Completed books, and a page without book info, skip the toast but still
 * report.
 */
package book.detail.listener;

import android.view.View;

import app.common.util.ext.shared.AppUtils;
import app.helper.text.builder.TextHelper;
import app.image.ToastUtils;
import app.bookdetail.data.BookDetailData;
import app.detail.contract.BookEventReporter;
import app.settings.ssconfig.AppUtilsKt;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.pages.detail.fragment.BookDescriptionPage;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import e.books.reading.apps.databinding.LayoutBookDescriptionPageBinding;

import ebooks.reader.mytopia.R;

public final class UpdateStatusClickListener implements View.OnClickListener {
    public final BookDescriptionPage page;
    public final LayoutBookDescriptionPageBinding binding;

    public UpdateStatusClickListener(BookDescriptionPage bookDescriptionPage, LayoutBookDescriptionPageBinding layoutBookDescriptionPageBinding) {
        this.page = bookDescriptionPage;
        this.binding = layoutBookDescriptionPageBinding;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        BookDetailData bookInfo = page.bookInfo;
        ApiBookInfo apiBookInfo;
        if (bookInfo != null) {
            apiBookInfo = bookInfo.bookInfo;
        } else {
            apiBookInfo = null;
        }
        if (apiBookInfo != null) {
            // isStatusZero on creationStatus decides completion, and a true result suppresses the
            // toast.
            boolean completed = AppUtilsKt.isStatusZero(apiBookInfo.creationStatus);
            int parseIntOr = AppUtils.parseIntOr(apiBookInfo.publishFrequency, -1);
            // Only ongoing books toast their update frequency
            if (!completed) {
                String stringById = page.getStringById(R.string.book_detail_update_fixed);
                String stringById2;
                // The values 0, 1 and 7 map to the today, tomorrow and next-week phrases, each
                // placed into the template.
                if (parseIntOr == 0) {
                    stringById2 = TextHelper.formatArgs(new Object[]{page.getStringById(R.string.update_frequency_today)}, 1, stringById,
                            "format(format, *args)");
                } else if (parseIntOr == 1) {
                    stringById2 = TextHelper.formatArgs(new Object[]{page.getStringById(R.string.update_frequency_tmr)}, 1, stringById,
                            "format(format, *args)");
                } else if (parseIntOr == 7) {
                    stringById2 = TextHelper.formatArgs(new Object[]{page.getStringById(R.string.update_frequency_nextweek)}, 1, stringById,
                            "format(format, *args)");
                } else if (2 <= parseIntOr && parseIntOr < 7) {
                    Object[] objArr = new Object[1];
                    String stringById3 = page.getStringById(R.string.update_frequency_days);
                    objArr[0] = TextHelper.formatArgs(new Object[]{parseIntOr}, 1, stringById3, "format(format, *args)");
                    stringById2 = TextHelper.formatArgs(objArr, 1, stringById, "format(format, *args)");
                } else {
                    // Any other value, including the -1 fallback and numbers above 7, shows the
                    // plain ongoing text without the template.
                    stringById2 = page.getStringById(R.string.book_detail_update_ongoing);
                }
                ToastUtils.showTextToast(stringById2);
            }
        }
        BookEventReporter tracker = page.tracker;
        if (tracker != null) {
            String bookId = page.bookId;
            boolean hasOtherBooks = page.hasOtherBooks();
            BookDetailData bookDescription = binding.mBookDescription;
            ApiBookInfo descriptionInfo;
            String genre;
            // The genre for the report comes from the binding's description, not from the page's
            // bookInfo used for the toast.
            if (bookDescription != null && (descriptionInfo = bookDescription.bookInfo) != null) {
                genre = descriptionInfo.genre;
            } else {
                genre = null;
            }
            AbsActivity activity = page.activity;
            tracker.reportBookOpen(bookId, hasOtherBooks, "creation_update_status", null, genre, null,
                    activity != null ? activity.getIntent() : null, null);
        }
    }
}
