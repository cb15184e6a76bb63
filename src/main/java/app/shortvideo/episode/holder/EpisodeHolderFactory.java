/*
 * Creates the items of the episode list for the player's ViewHolderFactory. Each call inflates
 * item_episode for the given parent and wraps the view in an EpisodeViewHolder. Every holder
 * shares the one listener passed to the constructor.
 */
package app.shortvideo.episode.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.player.api.view.ViewHolderFactory;
import app.video.model.VideoEpisode;

import com.belnevio.read.component.shortvideo.api.docker.widget.AbsRecyclerViewHolder;
import com.belnevio.read.component.shortvideo.impl.R;
import com.belnevio.read.component.shortvideo.impl.fullscreen.layer.episode.EpisodeViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * 剧集Holder工厂。
 */
public final class EpisodeHolderFactory implements ViewHolderFactory<VideoEpisode> {

    public final EpisodeHolderListener listener;

    public EpisodeHolderFactory(EpisodeHolderListener listener) {
        // A null listener throws at once, so every holder built later gets a non-null listener.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public AbsRecyclerViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false, so the parent supplies the layout params while the list itself
        // adds the item when it binds it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_episode, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new EpisodeViewHolder(view, listener);
    }
}
