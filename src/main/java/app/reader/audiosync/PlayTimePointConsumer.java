/*
 * Seeks the loaded audio to the time point that follows a marked word, without starting or
 * switching playback. ScheduleSubscriptionAction subscribes it to a time-point fetch, with
 * PlayFromWordErrorLogger handling failures.
 */
package app.reader.audiosync;

import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.reader.layout.ReaderViewUtils;
import app.widget.scheme.ServiceLocator;
import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.rpc.model.AudioTimePoint;
import com.fenrivel.novel.rpc.model.AudioTimePointData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import reader.marking.MarkingPointer;

public final class PlayTimePointConsumer<T> implements Consumer {
    public final MarkingPointer $startPoint;

    public PlayTimePointConsumer(MarkingPointer startPoint) {
        this.$startPoint = startPoint;
    }

    @Override
    public void accept(Object obj) {
        AudioTimePointData data = (AudioTimePointData) obj;
        Intrinsics.checkNotNullExpressionValue(data, "it");
        // When no point matches, nothing is logged or seeked, so playback stays where it is.
        AudioTimePoint timePoint = ReaderViewUtils.findNextTimePoint(data, this.$startPoint);
        if (timePoint != null) {
            LogUtils2.infoLogAlt("AudioSyncController", "playFromThisWord, getTimePoint。startPara: " + timePoint.startPara + ", startParaOffset: " + timePoint.startParaOff + ",endPara: " + timePoint.endPara + ", endParaOffset: " + timePoint.endParaOff + ", startTime: " + timePoint.startTime);
            // Uses the point's start plus 100 with no interpolation inside the point; for example,
            // a start of 4000 seeks to 4100.
            long seekPosition = timePoint.startTime + 100;
            AppUtils.setAudioPosition(ServiceLocator.getApi(IAudio.class), seekPosition, false, 2, null);
        }
    }
}
