/*
 * Success handler for addBookshelf's RxJava chain, run on the main thread. It clears the book's
 * removingTimes stamp, optionally shows a toast, broadcasts a progress-change intent, reports
 * add_bookshelf with the id, page position and entry parameters, and tells the callback the add
 * succeeded at the position captured when it began.
 */
package app.detail.presenter;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.book.history.draft.BookHistoryDraft;
import app.image.ToastHelper;
import analytics.event.Params;
import app.book.detail.data.BookDetailReporter;
import app.report2.ReportManager;
import com.fenrivel.baselib.base.BaseApplication;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

import ebooks.reader.mytopia.R;

import java.util.Objects;

public final class BookshelfAddCompleteAction implements Action {

    @Override
    public final void run() {
        // Drops the stamp BookshelfAddStartConsumer set when the chain was subscribed.
        BookDetailPresenter.setRemovingState(
                this.presenter,
                this.bookModel.bookId,
                false
        );

        if (this.showToast) {
            ToastHelper.showResToast(R.string.common_book_add_library_success);
        }

        // The broadcast goes through LocalBroadcastManager, so only receivers inside this app
        // process get action_progress_change.
        Intent bookshelfIntent = new Intent("action_progress_change");
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(BaseApplication.getAppContext());
        broadcastManager.sendBroadcast(bookshelfIntent);

        BookDetailReporter reporter = this.presenter.eventReporter;
        Objects.requireNonNull(reporter);
        Intrinsics.checkNotNullParameter(this.bookId, "bookId");
        Params params = new Params();
        params.put("book_id", this.bookId);
        params.put("position", "page");

        // Entry parameters are parsed from the intent once and kept on the shared reporter, where
        // reportStayTime later reads and clears them.
        if (reporter.moduleParams == null) {
            reporter.moduleParams = reporter.parseEnterParams(this.intent);
        }
        Params moduleParams = reporter.moduleParams;
        if (moduleParams != null) {
            params.putAll(moduleParams.values);
            reporter.fillGenre(params, moduleParams, this.enterPage);
        }

        // A null or non-positive genre is sent as an empty string; 3 is sent as "3".
        params.put("num_is_reading", this.genre != null && this.genre > 0 ? this.genre.toString() : "");
        ReportManager.reportEvent("add_bookshelf", params);

        BookDetailPresenter.BookshelfResultCallback callback = this.callback;
        // This path always reports success; failures go through BookshelfAddErrorConsumer.
        callback.onResult(this.position, true);
    }

    public BookshelfAddCompleteAction(BookDetailPresenter presenter, BookHistoryDraft bookModel, boolean showToast,
                                      String bookId, Intent intent, String enterPage, Integer genre,
                                      BookDetailPresenter.BookshelfResultCallback callback, int position) {
        this.presenter = presenter;
        this.bookModel = bookModel;
        this.showToast = showToast;
        this.bookId = bookId;
        this.intent = intent;
        this.enterPage = enterPage;
        this.genre = genre;
        this.callback = callback;
        this.position = position;
    }

    private final BookDetailPresenter presenter;
    private final BookHistoryDraft bookModel;
    private final boolean showToast;
    private final String bookId;
    private final Intent intent;
    private final String enterPage;
    private final Integer genre;

    private final BookDetailPresenter.BookshelfResultCallback callback;

    private final int position;

}
