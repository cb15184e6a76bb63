/*
 * Starts or moves playback so it begins at a chosen word, using the chapter's timing data. It
 * finds the next time point from the word's paragraph and offset, logs it, and estimates the
 * word's start time. It then either starts fresh playback at a fraction of the total length or
 * seeks the loaded audio, using the same test as page playback. With no matching time point it
 * falls back to starting the book's audio.
 */
package app.reader.audiosync;

import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.reader.core.ReaderContext;
import app.reader.layout.ReaderViewUtils;
import app.widget.scheme.ServiceLocator;
import app.audio.model.TtsEventReporter;
import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.AudioTimePoint;
import com.fenrivel.novel.rpc.model.AudioTimePointData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import reader.audio.AudioEntranceTracker;
import reader.audio.AudioPlayer;
import reader.marking.MarkingPointer;

public final class PlayFromWordConsumer<T> implements Consumer {
    public final ApiBookInfo $bookInfo;
    public final String $chapterId;
    public final AudioSyncController $playAudioSyncController;
    public final MarkingPointer $startPoint;

    public PlayFromWordConsumer(MarkingPointer startPoint, AudioSyncController audioSyncController, ApiBookInfo apiBookInfo, String chapterId) {
        this.$startPoint = startPoint;
        this.$playAudioSyncController = audioSyncController;
        this.$bookInfo = apiBookInfo;
        this.$chapterId = chapterId;
    }

    @Override
    public void accept(Object obj) {
        AudioTimePointData data = (AudioTimePointData) obj;
        Intrinsics.checkNotNullExpressionValue(data, "it");
        AudioTimePoint newTimePoint = ReaderViewUtils.findNextTimePoint(data, this.$startPoint);
        // Each field logs as null when no time point was found.
        StringBuilder sb = new StringBuilder().append("playFromThisWord, getTimePoint。startPara: ").append(newTimePoint != null ? Integer.valueOf(newTimePoint.startPara) : null).append(", startParaOffset: ").append(newTimePoint != null ? Integer.valueOf(newTimePoint.startParaOff) : null).append(",endPara: ").append(newTimePoint != null ? Integer.valueOf(newTimePoint.endPara) : null).append(", endParaOffset: ").append(newTimePoint != null ? Integer.valueOf(newTimePoint.endParaOff) : null).append(", startTime: ").append(newTimePoint != null ? Long.valueOf(newTimePoint.startTime) : null);
        LogUtils2.infoLogAlt("AudioSyncController", sb.toString());
        if (newTimePoint == null) {
            this.$playAudioSyncController.startAudioForBook(this.$bookInfo);
        } else {
            MarkingPointer startPoint = this.$startPoint;
            // The start paragraph comes from the anchor line's leftIndex and the offset from
            // offsetInPara, and both are compared with the time point's paragraph span.
            int startParagraph = startPoint.anchorLine.leftIndex;
            int startOffset = startPoint.offsetInPara;
            int startPara = newTimePoint.startPara;
            long startTime;
            // Interpolate by character offset when the start point lies inside a single-paragraph time point
            if (startPara == startParagraph && newTimePoint.startParaOff >= startOffset || startPara > startParagraph || startPara != newTimePoint.endPara) {
                startTime = newTimePoint.startTime;
            } else {
                int endParaOff = newTimePoint.endParaOff;
                int startParaOff = newTimePoint.startParaOff;
                long pointStartTime = newTimePoint.startTime;
                // This is a linear share of the point's duration, where the +1 terms count both
                // end offsets; for example, offsets 10 to 49 with the word at 29 and times 5000 to
                // 9000 give 20/40 of 4000, so the start is 7000.
                startTime = (long) (pointStartTime
                        + (startOffset - startParaOff + 1) * 1.0F / (endParaOff - startParaOff + 1) * (newTimePoint.endTime - pointStartTime));
            }
            // The seek lands 100 after the estimate, so 7000 becomes 7100.
            long seekPosition = startTime + 100;
            // The end of the last time point is the divisor for the playback fraction.
            long totalDuration = ReaderViewUtils.getLastTimePointEnd(data);
            // A fresh start is needed if the player's book name differs from the controller's book
            // ID, or its book ID differs from this chapter, or it is neither ready nor playing.
            if (!Intrinsics.areEqual(ServiceLocator.getApi(IAudio.class).getBookName(), this.$playAudioSyncController.bookId) || !Intrinsics.areEqual(ServiceLocator.getApi(IAudio.class).getBookId(), this.$chapterId) || (!ServiceLocator.getApi(IAudio.class).isAudioReady() && !ServiceLocator.getApi(IAudio.class).isPlaying())) {
                AudioEntranceTracker tracker = ServiceLocator.getApi(IAudio.class).getPlayInfo();
                if (tracker != null) {
                    ReaderContext readerContext = this.$playAudioSyncController.readerContext;
                    tracker.setAudioInfo(readerContext != null ? readerContext.logger : null);
                }
                TtsEventReporter ttsEventReporter = ServiceLocator.getApi(IAudio.class).getPlayConfig();
                if (ttsEventReporter != null) {
                    // Word playback reports its TTS event with true, whereas page playback reports
                    // a chapter distance.
                    ttsEventReporter.onPlayThisWordTts(true);
                }
                AudioPlayer audioPlayer = ServiceLocator.getApi(IAudio.class).getPlayList();
                if (audioPlayer != null) {
                    AppUtils.startPlayback(audioPlayer, this.$playAudioSyncController.bookId, this.$chapterId, ((float) seekPosition) / ((float) totalDuration), this.$bookInfo != null ? this.$bookInfo.thumbUrl : null, false, this.$playAudioSyncController.catalogListener, false, 80, null);
                }
            } else {
                AppUtils.setAudioPosition(ServiceLocator.getApi(IAudio.class), seekPosition, false, 2, null);
            }
            // Runs after both the fresh start and the seek, but not after the fallback above.
            AudioSyncController.updatePermissionSetDefault(this.$playAudioSyncController, false, 1);
        }
    }
}
