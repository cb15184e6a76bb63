/*
 * Consumer that takes a live-audio chapter ID and starts page playback from it. It pairs the
 * received ID with the reader chapter ID, line position and loading flag captured at construction
 * and passes all four to the controller's playFromPageLine.
 */
package app.reader.audiosync;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import app.ui.span.render.RangeSpanRenderer;

public final class LiveChapterIdConsumer<T> implements Consumer {
    public final AudioSyncController this$0;
    public final String $chapterId;
    public final RangeSpanRenderer $position;
    public final boolean $showLoading;

    public LiveChapterIdConsumer(AudioSyncController controller, String chapterId, RangeSpanRenderer position, boolean showLoading) {
        this.this$0 = controller;
        this.$chapterId = chapterId;
        this.$position = position;
        this.$showLoading = showLoading;
    }

    @Override
    public void accept(Object obj) {
        // The value is cast to String, so the upstream must emit chapter IDs.
        String liveChapterId = (String) obj;
        AudioSyncController audioSyncController = this.this$0;
        String chapterId = this.$chapterId;
        Intrinsics.checkNotNullExpressionValue(liveChapterId, "liveChapterId");
        audioSyncController.playFromPageLine(chapterId, liveChapterId, this.$position, this.$showLoading);
    }
}
