/*
 * Handles a list of book keys by logging how many arrived and then asking BookHistoryRepository to
 * refresh its history with argument 1.
 */
package app.progress2;

import app.book.history.draft.BookKey;
import app.bookhistory.BookHistoryRepository;
import app.image.LogUtils2;
import app.util2.AppUtils;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ReadHistoryFetchConsumer<T> implements Consumer<List<? extends BookKey>> {
    public static final ReadHistoryFetchConsumer INSTANCE = new ReadHistoryFetchConsumer();

    @Override
    public final void accept(List<? extends BookKey> bookKeys) {
        StringBuilder textBuilder = AppUtils.newBuilderWithText("sync read history from server total:");
        // A null list logs the text null instead of a count, because StringBuilder appends a null
        // Object that way.
        textBuilder = textBuilder.append(bookKeys != null ? Integer.valueOf(bookKeys.size()) : null);
        LogUtils2.infoLogAlt("BookProgressManager", textBuilder.toString());
        BookHistoryRepository.getInstance().refreshHistory(1);
    }
}
