/*
 * Starts or moves audio playback so it begins at the first line of the visible page, once that
 * chapter's timing data arrives. With a matching time point and a positive total length, it either
 * starts fresh playback, when the player holds another book or chapter or is idle, or seeks within
 * the loaded audio. Both of these paths then call updatePermissionSetDefault. Without usable
 * timing it falls back to startAudioForBook.
 */
package app.reader.audiosync;

import app.player.callback.AppUtils;
import app.reader.core.ReaderContext;
import app.reader.layout.ReaderViewUtils;
import app.ui.span.render.RangeSpanRenderer;
import app.widget.scheme.ServiceLocator;
import app.audio.model.TtsEventReporter;
import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.AudioTimePoint;
import com.fenrivel.novel.rpc.model.AudioTimePointData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import prepare.ChapterNavigator;
import reader.audio.AudioEntranceTracker;
import reader.audio.AudioPlayer;

public final class PlayFromPageConsumer<T> implements Consumer {
    public final ApiBookInfo $bookInfo;
    public final boolean $fromClickLine;
    public final RangeSpanRenderer $firstLine;
    public final AudioSyncController this$0;

    public PlayFromPageConsumer(RangeSpanRenderer firstLine, AudioSyncController controller, ApiBookInfo bookInfo, boolean fromClickLine) {
        this.$firstLine = firstLine;
        this.this$0 = controller;
        this.$bookInfo = bookInfo;
        this.$fromClickLine = fromClickLine;
    }

    @Override
    public void accept(Object obj) {
        AudioTimePointData dataRetrieved = (AudioTimePointData) obj;
        Intrinsics.checkNotNullExpressionValue(dataRetrieved, "it");
        AudioTimePoint newTimePoint = ReaderViewUtils.findTimePointForLine(dataRetrieved, this.$firstLine);
        long totalDuration = ReaderViewUtils.getLastTimePointEnd(dataRetrieved);
        // totalDuration must be positive because it divides the seek position when the start
        // fraction is computed below.
        if (newTimePoint != null && totalDuration > 0) {
            // Only flows not started by tapping a line turn on the controller's error-toast flag.
            if (!this.$fromClickLine) {
                this.this$0.showErrorToast = true;
            }
            long seekPosition = newTimePoint.startTime + 100;
            // A fresh start is needed if the player's book name differs from the controller's book
            // ID, or its book ID differs from the line's chapter, or it is neither ready nor
            // playing; otherwise the loaded audio is seeked.
            if (!Intrinsics.areEqual(ServiceLocator.getApi(IAudio.class).getBookName(), this.this$0.bookId) || !Intrinsics.areEqual(ServiceLocator.getApi(IAudio.class).getBookId(), this.$firstLine.text) || (!ServiceLocator.getApi(IAudio.class).isAudioReady() && !ServiceLocator.getApi(IAudio.class).isPlaying())) {
                AudioEntranceTracker tracker = ServiceLocator.getApi(IAudio.class).getPlayInfo();
                if (tracker != null) {
                    ReaderContext readerContext = this.this$0.readerContext;
                    tracker.setAudioInfo(readerContext != null ? readerContext.logger : null);
                }
                if (!this.$fromClickLine) {
                    int timePointStartIndex = this.this$0.client.chapterNavigator.indexOfChapter(this.$firstLine.text);
                    ChapterNavigator navigator = this.this$0.client.chapterNavigator;
                    ReaderContext readerContext = this.this$0.readerContext;
                    // This is the chapter distance from the reader's current chapter to the line's
                    // chapter, reported with the page-TTS event; for example, indices 7 and 5 give
                    // 2.
                    int timePointCurrentIndex = timePointStartIndex - navigator.indexOfChapter(readerContext != null ? readerContext.chapterKey : null);
                    TtsEventReporter ttsEventReporter = ServiceLocator.getApi(IAudio.class).getPlayConfig();
                    if (ttsEventReporter != null) {
                        ttsEventReporter.onPlayThisPageTts(timePointCurrentIndex);
                    }
                }
                AudioPlayer audioPlayer = ServiceLocator.getApi(IAudio.class).getPlayList();
                if (audioPlayer != null) {
                    String bookId = this.this$0.bookId;
                    String chapterId = this.$firstLine.text;
                    Intrinsics.checkNotNullExpressionValue(chapterId, "firstLine.chapterId");
                    // Playback starts at a fraction of the whole length; for example, a seek of
                    // 30100 over 120000 gives about 0.25.
                    AppUtils.startPlayback(audioPlayer, bookId, chapterId, ((float) seekPosition) / ((float) totalDuration), this.$bookInfo != null ? this.$bookInfo.thumbUrl : null, false, this.this$0.catalogListener, false, 80, null);
                }
            } else {
                this.this$0.showSyncThisPageIcon();
                AppUtils.setAudioPosition(ServiceLocator.getApi(IAudio.class), seekPosition, false, 2, null);
            }
            AudioSyncController.updatePermissionSetDefault(this.this$0, false, 1);
            return;
        }
        // Reached when no time point matches the line or the last time point ends at or below
        // zero.
        this.this$0.startAudioForBook(this.$bookInfo);
    }
}
