package app.shortvideo.ui.factory;

import android.view.ViewGroup;

import app.player.api.view.ViewHolderFactory;
import app.video.model.VideoSeriesModel;

import com.belnevio.read.component.shortvideo.api.docker.widget.AbsRecyclerViewHolder;
import com.belnevio.read.component.shortvideo.impl.v2.recommend.LikeVideoHolder;

import z.x.c.k;

/**
 * Stateless factory that builds one LikeVideoHolder for each created view.
 */
public final class LikeVideoHolderFactory implements ViewHolderFactory<VideoSeriesModel> {
    @Override
    public AbsRecyclerViewHolder<VideoSeriesModel> createViewHolder(ViewGroup viewGroup) {
        k.g(viewGroup, "viewGroup");
        return new LikeVideoHolder(viewGroup);
    }
}
