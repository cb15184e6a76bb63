/*
 * Factory that builds a SeriesVideoHolder for each VideoDetailModel row. Before construction it
 * checks that the parent ViewGroup is non-null and throws if it is null.
 */
package app.shortvideo.ui.factory;

import android.view.ViewGroup;

import app.player.api.view.ViewHolderFactory;
import app.video.model.VideoDetailModel;

import com.belnevio.read.component.shortvideo.api.docker.widget.AbsRecyclerViewHolder;
import com.belnevio.read.component.shortvideo.impl.v2.view.holder.SeriesVideoHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesVideoHolderFactory implements ViewHolderFactory<VideoDetailModel> {
    @Override
    public AbsRecyclerViewHolder<VideoDetailModel> createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        return new SeriesVideoHolder(viewGroup);
    }
}
