/*
 * Consumes the progress emitted when the reader tries to show its menu, decides whether to log and
 * report the action_bar_out event, and then sends request (1, 104) through the reader context. The
 * report is skipped while the scroll guide is still pending. It is also skipped when this book's
 * audio is playing and either the audio player guide has not been shown or the audio controller's
 * check returns true. A missing reader context or client counts as guides already shown, so the
 * checks go on instead of skipping.
 */
package reader.controller;

import analytics.event.Params;
import reader.audio.AudioPlaybackChecker;
import reader.audio.AudioService;
import app.book.db.BookProgress;
import app.image.LogUtils2;
import app.reader.chapter.ReaderConfig;
import app.reader.core.AbsReaderCare;
import app.reader.core.ReaderContext;
import app.reader.layout.ReaderViewUtils;
import app.report2.ReportManager;
import app.widget.scheme.ServiceLocator;
import com.fenrivel.novel.feature.audio.IAudio;
import reader.ReaderClient;

public final class ShowMenuConsumer implements io.reactivex.functions.Consumer {
    public final ReaderLogicController holder;
    public final ReaderContext readerState;

    public ShowMenuConsumer(ReaderLogicController holder, ReaderContext readerState) {
        this.holder = holder;
        this.readerState = readerState;
    }

    @Override
    public void accept(Object object) {
        ReaderClient client;
        // The emitted item must be a BookProgress or the cast throws.
        BookProgress progress = (BookProgress) object;
        AbsReaderCare this_ = this.holder;
        ReaderContext readerContext = this_.readerContext;
        boolean guidePending;
        // Without a context or client the scroll guide counts as shown, so guidePending is false.
        if (readerContext != null && (client = readerContext.bookInfo) != null) {
            ReaderViewUtils.getReaderConfig(client);
            guidePending = !ReaderConfig.guideScrollShown;
        } else {
            guidePending = false;
        }
        boolean skipMenuReport;
        if (!guidePending) {
            boolean playingThisBook;
            ReaderContext readerContext2 = this_.readerContext;
            if (readerContext2 != null) {
                ServiceLocator serviceLocator = ServiceLocator.instance;
                AudioService audioService = ServiceLocator.getService(IAudio.class).getPlayer();
                // Only a player that exists and is playing this book's id counts; any other state
                // goes on to report.
                playingThisBook = audioService != null && audioService.isPlayingBook(readerContext2.bookId);
            } else {
                playingThisBook = false;
            }
            if (playingThisBook) {
                ReaderContext readerContext3 = this_.readerContext;
                boolean audioGuideShown;
                // For both audio guides a missing client means shown (true), unlike bookReady,
                // which is false without one.
                if (readerContext3 != null && (client = readerContext3.bookInfo) != null) {
                    ReaderViewUtils.getReaderConfig(client);
                    audioGuideShown = ReaderConfig.guideAudioPlayerShown;
                } else {
                    audioGuideShown = true;
                }
                ReaderContext readerContext4 = this_.readerContext;
                boolean bottomGuideShown;
                if (readerContext4 != null && (client = readerContext4.bookInfo) != null) {
                    ReaderViewUtils.getReaderConfig(client);
                    bottomGuideShown = ReaderConfig.guideAudioSyncShown;
                } else {
                    bottomGuideShown = true;
                }
                ReaderContext readerContext5 = this_.readerContext;
                boolean bookReady = readerContext5 != null && (client = readerContext5.bookInfo) != null
                        && ReaderViewUtils.getBookProvider(client).isReady();
                // An unseen audio player guide skips the report outright; the controller check is
                // consulted only once that guide has been shown.
                if (!audioGuideShown) {
                    skipMenuReport = true;
                } else {
                    AudioPlaybackChecker audioPlaybackChecker = ServiceLocator.getService(IAudio.class).getController();
                    // A missing controller gives false, so the report goes ahead.
                    skipMenuReport = audioPlaybackChecker != null && audioPlaybackChecker.check(bottomGuideShown, bookReady);
                }
            } else {
                skipMenuReport = false;
            }
        } else {
            skipMenuReport = true;
        }
        // Both branches send the same request; the choice only decides whether action_bar_out is
        // logged and reported.
        if (skipMenuReport) {
            this.readerState.obtainRequest(1, 104).send();
        } else {
            LogUtils2.infoLog("ReaderModule-LogicController", "ReaderMenuOptConfig: need show menu");
            String bookId = this.readerState.bookId;
            Params params = new Params();
            params.put("book_id", bookId);
            ReportManager.reportEvent("action_bar_out", params);
            this.readerState.obtainRequest(1, 104).send();
        }
    }
}
