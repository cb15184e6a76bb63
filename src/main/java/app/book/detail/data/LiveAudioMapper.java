/*
 * Passes each server detail through unchanged, with one side effect. When the genre parses to
 * LIVE_AUDIO (an unparsable genre becomes -1 and is skipped) and a related novel id is present, it
 * copies ttsAvailability into the book info as a string and saves that info through
 * BookDataRepository. It is applied before observeOn, so it runs on the emitting thread.
 */
package app.book.detail.data;

import app.image.LogUtils2;

import app.util2.AppUtils;

import app.book.model.BookCategory;

import app.bookdetail.data.BookDetailData;

import app.book.data.BookDataRepository;

import io.reactivex.functions.Function;

public final class LiveAudioMapper<T, R> implements Function<BookDetailData, BookDetailData> {
    public static final LiveAudioMapper INSTANCE = new LiveAudioMapper<>();

    @Override
    public BookDetailData apply(BookDetailData bookDetailData) {
        if (AppUtils.parseIntOr(bookDetailData.bookInfo.genre, -1) == BookCategory.LIVE_AUDIO.getValue()) {
            String relatedNovelBookId = bookDetailData.bookInfo.relatedNovelBookid;
            if (!(relatedNovelBookId == null || relatedNovelBookId.length() == 0)) {
                LogUtils2.infoLog("Audio-Live", "find liveAudio book, updateLocalBookDB! id:" + bookDetailData.bookInfo.id + " bookName:" + bookDetailData.bookInfo.name);
                bookDetailData.bookInfo.ttsAvailability = String.valueOf(bookDetailData.ttsAvailability.getValue());
                BookDataRepository.Companion.getInstance().saveBookInfo(bookDetailData.bookInfo);
            }
        }
        return bookDetailData;
    }
}
