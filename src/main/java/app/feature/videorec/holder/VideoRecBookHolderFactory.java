/*
 * Creates the recycler view holders for video-recommendation book items, giving every holder the
 * page recorder and callback passed to the factory's constructor.
 */
package app.feature.videorec.holder;

import android.view.ViewGroup;

import app.talvetix.model.VideoDataModel;
import app.report2.PageRecorder;
import app.ui.adapter.holder.ViewHolderFactory;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.videorec.holder.VideoRecBookViewHolder;

public final class VideoRecBookHolderFactory implements ViewHolderFactory<VideoDataModel> {
    public final PageRecorder enterFrom;
    public final VideoRecBookViewHolder.Callback2 listener;

    public VideoRecBookHolderFactory(PageRecorder recorder, VideoRecBookViewHolder.Callback2 callback) {
        this.enterFrom = recorder;
        this.listener = callback;
    }

    @Override
    public AbsRecyclerViewHolder<VideoDataModel> createViewHolder(ViewGroup viewGroup) {
        // Each call builds a new holder from the parent view group; the factory keeps only these
        // two shared references.
        return new VideoRecBookViewHolder(viewGroup, this.enterFrom, this.listener);
    }
}
