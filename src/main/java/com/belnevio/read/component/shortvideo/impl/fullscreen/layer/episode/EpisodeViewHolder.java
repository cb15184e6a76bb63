/*
 * Binds one VideoEpisode into a list cell, with the title built from the episode's duration value
 * through a string resource. Available episodes get the selected background, orange bold text and
 * the playing icon, and free ones get dimmed text. The lock icon follows
 * SeriesPlayerDelegate.isSameSource. Clicks on available episodes do nothing; free ones show a
 * toast, and any other is passed to the listener as an EpisodeItemClickInfo holding the bound
 * position.
 */
package com.belnevio.read.component.shortvideo.impl.fullscreen.layer.episode;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.shortvideo.episode.holder.EpisodeHolderListener;
import app.util.TagLogger;
import app.common.toast.ToastUtils;
import lorderex.delegate.service.SeriesPlayerDelegate;
import app.video.model.VideoEpisode;

import com.belnevio.read.component.shortvideo.api.docker.widget.AbsRecyclerViewHolder;
import com.belnevio.read.component.shortvideo.impl.R;
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.cataloglayer.LordeRexEpisodeHolderFactory;

public final class EpisodeViewHolder extends AbsRecyclerViewHolder {

    public final EpisodeHolderListener listener;

    public final TagLogger logger;

    public final TextView titleView;

    public final View playingIcon;

    public final View lockIcon;

    public EpisodeViewHolder(View itemView, EpisodeHolderListener listener) {
        super(itemView);
        this.listener = listener;
        titleView = itemView.findViewById(R.id.tv_episode);
        playingIcon = itemView.findViewById(R.id.playing_icon);
        lockIcon = itemView.findViewById(R.id.lock_icon);
        logger = new TagLogger("EpisodeViewHolder", 3);
    }

    @Override
    public void onBind(Object data, int i) {
        // A null item leaves the reused views as they were, yet the click handler below still
        // passes the null data and position to the listener.
        VideoEpisode item = (VideoEpisode) data;
        if (item != null) {

            titleView.setText(getItemContext().getString(R.string.series_eposide_title, String.valueOf(item.duration)));
            int colorId = R.color.white;
            logger.log(4, "onBind isTarget:" + item.isAvailable() + " index:" + i);
            if (item.isAvailable()) {
                titleView.setBackgroundResource(R.drawable.item_episode_select_background);
                colorId = R.color.color_FFFA6725;
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                playingIcon.setVisibility(View.VISIBLE);
            } else {
                titleView.setBackgroundResource(R.drawable.item_episode_unselect_background);
                playingIcon.setVisibility(View.GONE);
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // Checked after availability, so a free episode's dimmed color replaces even the
            // available highlight.
            if (item.free) {
                colorId = R.color.color_000000_20;
            }
            // colorId ends as white, orange or dimmed, whichever of the branches above set it
            // last.
            titleView.setTextColor(getItemContext().getResources().getColor(colorId));
            boolean same = SeriesPlayerDelegate.INSTANCE.isSameSource(item.seriesId, item.vid);
            lockIcon.setVisibility(same ? View.VISIBLE : View.GONE);
        }
        // The listener is set again on every bind, replacing the one left from the cell's previous
        // item.
        itemView.setOnClickListener((v) -> {
            if (!(item != null && item.isAvailable())) {
                if (item != null && item.free) {
                    ToastUtils.showResText(R.string.series_video_cannot_play);
                } else {
                    listener.onBindEpisode(new LordeRexEpisodeHolderFactory.EpisodeItemClickInfo((VideoEpisode) data, i));
                }
            }
        });
    }
}
