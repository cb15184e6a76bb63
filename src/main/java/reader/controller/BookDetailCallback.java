/*
 * Handles the result of a book-detail preload for one reader controller. On failure, only an
 * ErrorCodeException with the filtered-detail code sends the "//bookend" route, with request code
 * 102, through the owner's ReaderContext; every other error is dropped. On success, a book whose
 * status passes isStatusThreeOrTwo sends the same route with 101. Otherwise the response is pushed
 * into the book loader, the shared book data (title and cover), the UI language, the audio
 * player's TTS availability and the comment cover, and a 107 request is sent. The owner's
 * readerContext is read on each call, so a null context skips only the steps that need it.
 */
package reader.controller;

import reader.audio.AudioService;
import app.exception.ErrorCodeException;
import app.image.LogUtils2;
import app.reader.catalog2.ReadDisplayAdapter;
import app.reader.chapter.BookLoader;
import app.reader.chapter.ReaderConfig;
import app.reader.chapter.ReaderSession;
import app.reader.comment.CommentReaderBusiness;
import app.reader.core.ReaderContext;
import app.reader.layout.ReaderViewUtils;
import app.reader.preload.PreloadHelper;
import app.settings.ssconfig.AppUtilsKt;
import app.view.dispatch.ViewApi;
import app.widget.scheme.ServiceLocator;
import com.fenrivel.novel.rpc.model.BookData;
import reader.ReaderClient;

import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.MGetBookDetailData;
import com.fenrivel.novel.rpc.model.TtsAvailability;

import kotlin.jvm.internal.Intrinsics;

public final class BookDetailCallback extends PreloadHelper.DetailObserver {

    /**
     * Read on each callback, so changes to its readerContext and readerCoreApi made after
     * construction are seen here.
     */
    public final ReaderLogicController owner;
    /**
     * Key for the TTS availability; the success path uses this id, not the id in the response.
     */
    public final String bookId;

    /**
     * consumerType is passed unchanged to PreloadHelper.DetailObserver.
     */
    public BookDetailCallback(ReaderLogicController owner, String bookId, int consumerType) {
        super(consumerType);
        this.owner = owner;
        this.bookId = bookId;
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");

        // Only an ErrorCodeException carries a code to compare; any other throwable ends the
        // callback with no request.
        ErrorCodeException exception = throwable instanceof ErrorCodeException
                ? (ErrorCodeException) throwable
                : null;

        if (exception == null) {
            return;
        }

        if (exception.code == ApiErrorCode.BOOKAPI_GET_DETAIL_FILTERED_ERROR.getValue()) {
            ReaderContext context = owner.readerContext;

            if (context == null) {
                return;
            }

            // onSuccess sends 101 to the same route; this filtered-detail path sends 102.
            ViewApi api = context.obtainRequest(1, 102);

            api.setParamA("//bookend");
            api.send();
        }
    }

    @Override
    public void onSuccess(MGetBookDetailData data) {
        Intrinsics.checkNotNullParameter(data, "data");

        ApiBookInfo bookInfo = data.bookInfo;

        // Books that pass this check take the "//bookend" route and skip every update in the else
        // branch, including TTS and the comment cover.
        if (AppUtilsKt.isStatusThreeOrTwo(bookInfo.bookStatus)) {
            ReaderContext context = owner.readerContext;

            if (context == null) {
                return;
            }

            ViewApi api = context.obtainRequest(1, 101);

            api.setParamA("//bookend");
            api.send();
        } else {
            // With no context or no client, the loader, title, cover and language updates are
            // skipped, but the TTS and comment cover steps below still run.
            ReaderClient client = owner.readerContext == null ? null : owner.readerContext.bookInfo;
            if (client != null) {
                ReaderSession bookInfoProvider = ReaderViewUtils.getBookProvider(client);

                ApiBookInfo info = data.bookInfo;

                BookLoader bookLoader = bookInfoProvider.bookLoader;
                if (bookLoader != null) {
                    // The loader receives the full response before the shared book data below is
                    // changed.
                    bookLoader.onBookDetail(data);
                }

                String bookId = info.id;
                // Each Intrinsics check throws NullPointerException on a null field, which stops
                // the rest of onSuccess.
                Intrinsics.checkNotNullExpressionValue(bookId, "info.id");

                String bookName = info.name;
                Intrinsics.checkNotNullExpressionValue(bookName, "info.name");

                String url = info.thumbUrl;
                Intrinsics.checkNotNullExpressionValue(url, "info.thumbUrl");

                String author = info.author;
                Intrinsics.checkNotNullExpressionValue(author, "info.author");

                // language is not null-checked; a null or empty value leaves the reader language
                // as it was.
                String language = info.language;

                // Title and cover are written into the client's shared BookData2, so later reads
                // of bookProvider.bookData see them.
                chapter.BookData2 bookData = bookInfoProvider.getClient().bookProvider.bookData;
                bookData.title = bookName;
                bookData.coverUrl = url;
                LogUtils2.infoLog("BookInfoProvider", "initReaderLanguage book:id=" + bookInfoProvider.bookId + " book"
                        + (bookInfoProvider.book == null ? "==" : "!=") + "null language=" + language);
                if (!(language == null || language.length() == 0)) {
                    ReaderViewUtils.applyLanguage(bookInfoProvider.getClient());
                    // uiLanguage is set on the static ReaderConfig.displayAdapter, which is shared
                    // by everything that reads it.
                    ReadDisplayAdapter displayAdapter = ReaderConfig.displayAdapter;
                    displayAdapter.uiLanguage = language;
                }

            }

            ReaderContext context = owner.readerContext;

            if (context != null) {
                // Sent whenever a context exists, even when the client block above was skipped.
                ViewApi api = context.obtainRequest(1, 107);
                api.send();
            }

            IAudio audioLocator = ServiceLocator.get(IAudio.class);

            // getPlayer can return null, in which case no TTS availability is recorded.
            AudioService audioService = audioLocator.getPlayer();

            if (audioService != null) {
                final String bookId = this.bookId;
                TtsAvailability ttsAvailability = data.ttsAvailability;
                Intrinsics.checkNotNullExpressionValue(ttsAvailability, "data.ttsAvailability");

                audioService.setTtsAvailability(bookId, ttsAvailability);
            }

            CommentReaderBusiness core = owner.readerCoreApi;

            if (core != null) {
                // The cover URL is read again from the response; this path runs even when no
                // client was present.
                final String url = data.bookInfo.thumbUrl;
                Intrinsics.checkNotNullExpressionValue(url, "data.bookInfo.thumbUrl");

                core.bookCover.setUrl(url);
            }
        }
    }
}
