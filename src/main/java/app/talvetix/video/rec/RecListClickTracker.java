/*
 * Handles a click on one video card in a recommendation list. It captures the adapter, the card's
 * VideoDataModel and the card's position, and forwards them to the owning VideoRecListHolder. It
 * works both as a no-argument Kotlin function and as a view click listener, so onClick simply runs
 * invoke.
 */
package app.talvetix.video.rec;

import app.talvetix.cell2.VideoCell;
import app.talvetix.model.VideoDataModel;

import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import com.fenrivel.novel.pages.talvetix.holder.video.VideoRecListHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecListClickTracker extends Lambda implements Function0, android.view.View.OnClickListener {
    public final VideoRecListHolder.Adapter adapter;
    public final VideoDataModel tracker;
    public final int position;

    /** A click on the card runs the action. */
    @Override
    public void onClick(android.view.View view) {
        invoke();
    }

    public RecListClickTracker(VideoRecListHolder.Adapter adapter, VideoDataModel videoDataModel, int i) {
        super(0);
        this.adapter = adapter;
        this.tracker = videoDataModel;
        this.position = i;
    }

    @Override
    public Object invoke() {
        TalveTixHolder<VideoCell> talveTixHolder = this.adapter.talveTixHolder;
        // The adapter's holder can be any TalveTixHolder. Anything other than a VideoRecListHolder
        // becomes null, so the click is dropped without any report and invoke still returns Unit.
        if (!(talveTixHolder instanceof VideoRecListHolder)) {
            talveTixHolder = null;
        }
        VideoRecListHolder videoRecListHolder = (VideoRecListHolder) talveTixHolder;
        if (videoRecListHolder != null) {
            int holderType = VideoRecListHolder.DEFAULT_INDEX;
            videoRecListHolder.onVideoCardClick(this.tracker, "video", this.position, "click_video");
        }
        return Unit.INSTANCE;
    }
}
