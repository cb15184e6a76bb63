/*
 * Builds a SingleVideoHolder for each VideoEpisode row and passes every holder the ViewBundle
 * stored at construction. It checks the parent ViewGroup for null before building.
 */
package app.shortvideo.ui.factory;

import android.view.ViewGroup;

import app.player.api.view.ViewHolderFactory;
import app.video.model.VideoEpisode;
import app.video.player.listener.PlayerEventListener;
import video.player.view.ViewBundle;

import com.belnevio.read.component.shortvideo.api.docker.widget.AbsRecyclerViewHolder;
import com.belnevio.read.component.shortvideo.impl.v2.view.holder.SingleVideoHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SingleVideoHolderFactory implements ViewHolderFactory<VideoEpisode> {
    public final ViewBundle listener;

    public SingleVideoHolderFactory(PlayerEventListener eventListener, ViewBundle listener) {
        this.listener = listener;
    }

    @Override
    public AbsRecyclerViewHolder<VideoEpisode> createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // The raw cast fits the concrete holder to the declared
        // AbsRecyclerViewHolder<VideoEpisode> return type. The second constructor argument is
        // always null here.
        return (AbsRecyclerViewHolder) new SingleVideoHolder(viewGroup, null, listener);
    }
}
