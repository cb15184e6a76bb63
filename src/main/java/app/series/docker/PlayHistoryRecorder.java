/*
 * Success callback for a read-history write. When called it loads the current user's stored book
 * for the series id, or creates one, fills it with the series details captured at construction,
 * saves it, and posts a HISTORY_RECORDE event carrying the id under "book_id". Null or empty text
 * values keep the stored fields instead of erasing them.
 */
package app.series.docker;

import android.os.Bundle;

import app.image.LogUtils2;
import app.account.AccountManager2;
import app.book.model.BookCategory;
import app.book.db.Book;
import app.series.event.SeriesEvent;

import com.belnevio.read.rpc.model.UseStatus;
import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.db.DBManager;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlayHistoryRecorder<T> implements Consumer {

    public final String bookId;
    public final String bookName;
    public final SeriesExtraProvider provider;
    public final String authorName;
    public final String coverUrl;
    public final int episodeCount;
    public final UseStatus status;

    public PlayHistoryRecorder(String bookId, String bookName, SeriesExtraProvider provider, String authorName, String coverUrl, int episodeCount, UseStatus status) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.provider = provider;
        this.authorName = authorName;
        this.coverUrl = coverUrl;
        this.episodeCount = episodeCount;
        this.status = status;
    }

    @Override
    public void accept(Object result) {
        // The list delivered by the history call is not read; only its arrival matters.
        List records = (List) result;
        LogUtils2.infoLogAlt("SeriesF-ExtraProvider", "recordPlayHistory succeed, bookId=" + this.bookId + " name=" + this.bookName);
        String bookId = this.bookId;
        Intrinsics.checkNotNullExpressionValue(bookId, "episodesId");
        String authorName = this.authorName;
        String bookName = this.bookName;
        String coverUrl = this.coverUrl;
        // String.valueOf of an int always has at least one digit, so the length check below always
        // passes; an episode count of 0 is stored as "0".
        String serialCount = String.valueOf(this.episodeCount);
        UseStatus status = this.status;

        DBManager.Companion companion = DBManager.Companion;
        // Both the lookup and the save use the user id fetched when this callback runs, so the
        // book goes to whoever is signed in at that moment.
        Book book = companion.queryBook(AccountManager2.getInstance().getUserIdString(), bookId);
        if (book == null) {
            book = new Book(bookId);
        }
        // Set on every save, so an existing book is relabelled as short video.
        book.genre = BookCategory.SHORT_VIDEO.getValue();
        if (bookName != null && bookName.length() != 0) {
            book.bookName = bookName;
        }
        if (coverUrl != null && coverUrl.length() != 0) {
            book.coverUrl = coverUrl;
        }
        if (authorName != null && authorName.length() != 0) {
            book.author = authorName;
        }
        if (serialCount.length() > 0) {
            book.serialCount = serialCount;
            book.lastSerialCount = serialCount;
        }
        // A null status leaves the stored update status unchanged.
        if (status != null) {
            book.updateStatus = String.valueOf(status.getValue());
        }
        companion.saveBook(AccountManager2.getInstance().getUserIdString(), book);

        Bundle bundle = new Bundle();
        bundle.putString("book_id", bookId);
        // Posted only after saveBook has returned.
        BusProvider.post(new SeriesEvent(SeriesEvent.Action.HISTORY_RECORDE, bundle));
    }
}
