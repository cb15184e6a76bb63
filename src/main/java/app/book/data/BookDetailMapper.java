/*
 * Combines a book detail response and a comment count into one BookDetailData. Comic books become
 * BookDetailWithEntries, holding a configured number of first-chapter image entries at most. Other
 * genres become BookDetailSummary, carrying the summary text, TTS availability and button
 * subtitle. Both kinds then get update status from the stored Book, shelf membership, the comment
 * count and reading statistics, and a log line is written. The shelf check blocks the calling
 * thread.
 */
package app.book.data;

import app.account.AccountManager2;
import app.book.db.Book;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.bookdetail.data.BookDetailData;
import app.bookdetail.data.BookDetailSummary;
import app.bookdetail.data.BookDetailWithEntries;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.config.model.SizeConfig2;
import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;

import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ComicContent;
import com.fenrivel.novel.rpc.model.ComicImageInfo;
import com.fenrivel.novel.rpc.model.ComicResolution;
import com.fenrivel.novel.rpc.model.MGetBookDetailData;

import java.util.List;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

public final class BookDetailMapper<T1, T2, R> implements BiFunction {
    public final String $bookId;

    public BookDetailMapper(String bookId) {
        this.$bookId = bookId;
    }

    @Override
    public Object apply(Object t1, Object t2) {
        BookDetailData bookDetailData;
        // t1 must be an MGetBookDetailData and t2 a Long; any other types fail here with
        // ClassCastException.
        MGetBookDetailData data = (MGetBookDetailData) t1;
        Long commentCount = (Long) t2;
        ApiBookInfo apiBookInfo = data.bookInfo;
        if (Intrinsics.areEqual(apiBookInfo.genre, String.valueOf(BookCategory.COMIC.getValue()))) {
            BookDetailWithEntries bookDetailWithEntries = new BookDetailWithEntries();
            bookDetailData = bookDetailWithEntries;
            ComicContent comicContent = data.firstComicContent;
            // Image entries and the title are only filled when the first comic content has a
            // non-empty key; otherwise the comic object keeps its defaults.
            if (comicContent != null && comicContent.key != null && comicContent.key.length() > 0) {
                bookDetailWithEntries.title = comicContent.key;
                bookDetailData.sourceId = data.encryptedAuthorId;
                int displayCount = SsConfigManager.getValueNoRemote("comic_detail_img_display_v345", new SizeConfig2(0, 1)).getSize();

                // The loop stops at whichever is smaller, the configured limit or the image count:
                // a limit of 3 with 2 images reads only indexes 0 and 1.
                for (int i = 0; i < displayCount && comicContent.imageInfos.size() > i; i++) {
                    try {
                        // Only the Level1 resolution is read. A page missing it or having an empty
                        // url is skipped, and an exception on one page is swallowed so later pages
                        // are still tried.
                        ComicImageInfo comicImageInfo = comicContent.imageInfos.get(i).get(ComicResolution.Level1);
                        String imageUrl = comicImageInfo != null ? comicImageInfo.url : null;
                        if (imageUrl != null && imageUrl.length() != 0) {
                            List<BookDetailWithEntries.PageEntry> list = bookDetailWithEntries.entries;
                            BookDetailWithEntries.PageEntry pageEntry = new BookDetailWithEntries.PageEntry();
                            // Width goes into start, height into end and the url into text, so
                            // readers of PageEntry must use those fields.
                            pageEntry.start = comicImageInfo != null ? comicImageInfo.width : 0;
                            pageEntry.end = comicImageInfo != null ? comicImageInfo.height : 0;
                            String url = comicImageInfo != null ? comicImageInfo.url : null;
                            pageEntry.text = url != null ? url : "";
                            list.add(pageEntry);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        } else {
            BookDetailSummary bookDetailSummary = new BookDetailSummary();
            bookDetailData = bookDetailSummary;
            // Only non-comic details get the summary, TTS availability, source id and error
            // message; comics get the source id only when their key is non-empty.
            bookDetailSummary.summary = data.firstItemContent;
            bookDetailData.ttsAvailability = data.ttsAvailability;
            bookDetailData.sourceId = data.encryptedAuthorId;
            bookDetailData.errorMessage = data.btnSubTitle;
        }
        Book queryBook = DBManager.Companion.queryBook(AccountManager2.getInstance().getUserIdString(), this.$bookId);
        if (queryBook != null) {
            bookDetailData.isPreview = AppUtilsKt.isUpdateNewer(apiBookInfo.updateStatus, queryBook.lastSerialCount, apiBookInfo.serialCount);
        }
        bookDetailData.bookInfo = apiBookInfo;
        // Here genre is parsed as an integer, with -1 when parsing fails, so such books are
        // checked as READ. A live audio book is looked up under LISTEN using relatedNovelBookid
        // rather than $bookId.
        boolean isLiveAudio = AppUtils.parseIntOr(apiBookInfo.genre, -1) == BookCategory.LIVE_AUDIO.getValue();
        BookKind bookKind = isLiveAudio ? BookKind.LISTEN : BookKind.READ;
        String shelfBookId = isLiveAudio ? bookDetailData.bookInfo.relatedNovelBookid : this.$bookId;
        BookShelfManager bookShelfManager = BookShelfManager.getInstance();
        // blockingGet holds the current thread until the shelf answer arrives.
        bookDetailData.isLoaded = bookShelfManager.isInLocalBookShelf(shelfBookId, bookKind).blockingGet();
        // Fields are reused: the comment count goes into timestamp, the reading user count into
        // status (0 when unparsable), the score into requestId and the avatars into tags.
        bookDetailData.timestamp = commentCount;
        bookDetailData.status = AppUtils.parseIntOr(data.readingUserNum, 0);
        bookDetailData.requestId = data.bookScore;
        bookDetailData.tags = data.readingUserAvatars;
        bookDetailData.postData = data.postData;
        // The avatar count is logged as null when the avatar list is absent.
        LogUtils2.errorLog("BookDataManager", new StringBuilder("getBookDetailWithExtras, isInLocalBookShelf=").append(bookDetailData.isLoaded).append(" getBookCommentCount bookCommentNum=").append(commentCount.longValue()).append(" readingUserCount=").append(data.readingUserNum).append(" readingUserAvatars:").append(data.readingUserAvatars != null ? Integer.valueOf(data.readingUserAvatars.size()) : null).append(" bookScore:").append(data.bookScore).toString());
        return bookDetailData;
    }
}
