/*
 * Acts on live-audio time points fetched by playFromPageLine for the page's first line. Missing or
 * empty points show the no-timepoint toast. Points with no match for the line show a toast and
 * release the player. A match seeks the player to 100 past that point's start time.
 */
package app.reader.audiosync;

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

public final class FirstLineSyncConsumer<T> implements Consumer {
    public final RangeSpanRenderer firstLine;

    @Override
    public void accept(Object value) {
        AudioTimePointData timePointData = (AudioTimePointData) value;
        Collection audioTimePoints = timePointData.audioTimePoints;
        // A null list is treated the same as an empty one.
        if (audioTimePoints == null || audioTimePoints.isEmpty()) {
            ToastUtils.showResToast(R.string.read_listen_fromthispage_erro_01);
        } else {
            AudioTimePoint point = ReaderViewUtils.findAudioTimePointForLine(timePointData, this.firstLine);
            if (point == null) {
                ToastUtils.showResToast(R.string.audio_player_error_toast_no1audio_gonext);
                ServiceLocator.getService(IAudio.class).release();
            } else {
                long targetPosition = point.startTime + 100;
                AppUtils.seekTo(ServiceLocator.getService(IAudio.class), targetPosition, false, 2, null);
            }
        }
    }

    public FirstLineSyncConsumer(RangeSpanRenderer firstLine) {
        this.firstLine = firstLine;
    }
}
