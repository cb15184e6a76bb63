/*
 * Creates view holders for VideoEpisode items: each call checks that the parent ViewGroup is
 * non-null, throwing otherwise, and returns a new FullScreenVideoHolder built on it, so no holder
 * is reused.
 */
package app.player.layer;

import android.view.ViewGroup;

import app.player.api.view.ViewHolderFactory;
import app.video.model.VideoEpisode;

import com.belnevio.read.component.shortvideo.api.docker.widget.AbsRecyclerViewHolder;
import com.belnevio.read.component.shortvideo.impl.fullscreen.FullScreenVideoHolder;

import kotlin.jvm.internal.Intrinsics;

public final class FullScreenVideoHolderFactory implements ViewHolderFactory<VideoEpisode> {
    @Override
    public AbsRecyclerViewHolder<VideoEpisode> createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        return new FullScreenVideoHolder(viewGroup);
    }
}
