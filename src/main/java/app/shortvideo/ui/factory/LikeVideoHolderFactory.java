/*
 * Factory that builds a LikeVideoHolder for each VideoSeriesModel row. Before construction it
 * checks that the parent ViewGroup is non-null and throws if it is null.
 */
package app.shortvideo.ui.factory;

import android.view.ViewGroup;

import app.player.api.view.ViewHolderFactory;
import app.video.model.VideoSeriesModel;

import com.belnevio.read.component.shortvideo.api.docker.widget.AbsRecyclerViewHolder;
import com.belnevio.read.component.shortvideo.impl.v2.recommend.LikeVideoHolder;

import kotlin.jvm.internal.Intrinsics;

public final class LikeVideoHolderFactory implements ViewHolderFactory<VideoSeriesModel> {
    @Override
    public AbsRecyclerViewHolder<VideoSeriesModel> createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        return new LikeVideoHolder(viewGroup);
    }
}
