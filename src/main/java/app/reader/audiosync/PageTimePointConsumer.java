/*
 * Seeks the shared audio player to the time point matching a page line once the timing data
 * arrives. Live-audio books look the line up among the audio time points, and other categories use
 * the general line lookup. An unmatched live-audio line shows a toast and releases the player.
 */
package app.reader.audiosync;

import app.book.model.BookCategory;
import app.image.ToastUtils;
import app.player.callback.AppUtils;
import app.reader.layout.ReaderViewUtils;
import app.ui.span.render.RangeSpanRenderer;
import app.widget.scheme.ServiceLocator;
import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.rpc.model.AudioTimePoint;
import com.fenrivel.novel.rpc.model.AudioTimePointData;
import ebooks.reader.mytopia.R;
import io.reactivex.functions.Consumer;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class PageTimePointConsumer<T> implements Consumer {
    public final int $type;
    public final RangeSpanRenderer $position;

    public PageTimePointConsumer(int type, RangeSpanRenderer position) {
        this.$type = type;
        this.$position = position;
    }

    @Override
    public void accept(Object obj) {
        AudioTimePointData data = (AudioTimePointData) obj;
        AudioTimePoint localTimePoint = null;
        // For live audio, a missing or empty time point list ends silently, before any toast.
        if (this.$type == BookCategory.LIVE_AUDIO.getValue()) {
            Collection<AudioTimePoint> collection = data.audioTimePoints;
            if (collection == null || collection.isEmpty()) {
                return;
            }
            Intrinsics.checkNotNullExpressionValue(data, "it");
            localTimePoint = ReaderViewUtils.findAudioTimePointForLine(data, this.$position);
        } else {
            Intrinsics.checkNotNullExpressionValue(data, "it");
            AudioTimePoint linePoint = ReaderViewUtils.findTimePointForLine(data, this.$position);
            // Non-live books return silently when no point matches, so the toast-and-release
            // branch below is reached only from the live-audio path.
            if (linePoint == null) {
                return;
            }
            localTimePoint = linePoint;
        }
        if (localTimePoint == null) {
            ToastUtils.showResToast(R.string.audio_player_error_toast_no1audio_gonext);
            ServiceLocator.getApi(IAudio.class).release();
            return;
        }
        // Seeks 100 past the point's start; for example, startTime 12000 gives 12100.
        long position = localTimePoint.startTime + 100;
        AppUtils.setAudioPosition(ServiceLocator.getApi(IAudio.class), position, false, 2, null);
    }
}
