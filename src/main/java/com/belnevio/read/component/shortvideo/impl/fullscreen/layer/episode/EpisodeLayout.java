/*
 * Full-screen episode panel: a frame that inflates a list of episodes, registers a holder factory
 * for VideoEpisode items on its RecyclerClient adapter, and acts as that factory's listener. A
 * click on the panel itself, or an episode pick reported through onBindEpisode, removes the panel
 * from its parent. A pick is then forwarded to the listener set with setLayerOnClick, tagged with
 * R.id.episode_panel. While the panel is touched, it keeps its parent from intercepting the
 * gesture.
 */
package com.belnevio.read.component.shortvideo.impl.fullscreen.layer.episode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.player.layer.PlayerEventListener;
import app.shortvideo.episode.holder.EpisodeHolderFactory;
import app.shortvideo.episode.holder.EpisodeHolderListener;
import app.video.model.VideoEpisode;

import com.belnevio.read.component.shortvideo.impl.R;
import com.belnevio.read.component.shortvideo.impl.base.RecyclerClient;
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.cataloglayer.LordeRexEpisodeHolderFactory;

public final class EpisodeLayout extends FrameLayout implements EpisodeHolderListener {

    /**
     * Adapter for the list; each constructor registers the holder factory that binds VideoEpisode
     * items.
     */
    public final RecyclerClient adapter = new RecyclerClient();

    public final RecyclerView recyclerView;

    /**
     * Receives episode picks; it stays null until setLayerOnClick is called, and until then a pick
     * only closes the panel.
     */
    public PlayerEventListener layerClick;

    /**
     * All three constructors run the same setup: inflate, look up the list, attach the adapter,
     * register the factory and close on click. The cast assumes the layout's episode_list view is
     * a RecyclerView.
     */
    public EpisodeLayout(@NonNull Context context) {
        super(context);
        inflate(getContext(), R.layout.layout_panel_episode, this);
        View listView = findViewById(R.id.episode_list);
        recyclerView = (RecyclerView) listView;
        recyclerView.setAdapter(adapter);
        adapter.registerHolder(VideoEpisode.class, new EpisodeHolderFactory(this));
        setOnClickListener(v -> {
            detachFromParent();
        });
    }

    public EpisodeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.layout_panel_episode, this);
        View listView = findViewById(R.id.episode_list);
        recyclerView = (RecyclerView) listView;
        recyclerView.setAdapter(adapter);
        adapter.registerHolder(VideoEpisode.class, new EpisodeHolderFactory(this));
        setOnClickListener((view) -> {
            detachFromParent();
        });
    }

    public EpisodeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.layout_panel_episode, this);
        View listView = findViewById(R.id.episode_list);
        recyclerView = (RecyclerView) listView;
        recyclerView.setAdapter(adapter);
        adapter.registerHolder(VideoEpisode.class, new EpisodeHolderFactory(this));
        setOnClickListener((view) -> {
            detachFromParent();
        });
    }

    @Override
    public void onBindEpisode(@NonNull LordeRexEpisodeHolderFactory.EpisodeItemClickInfo selectIndex) {
        // The panel is removed before the listener runs, so the listener sees it already detached.
        detachFromParent();
        PlayerEventListener l = layerClick;
        if (l != null) {
            l.onEvent(R.id.episode_panel, selectIndex);
        }
    }

    /**
     * Removes the panel only from a ViewGroup parent; with no parent or a non-ViewGroup parent it
     * does nothing, so calling it twice has no extra effect.
     */
    public final void detachFromParent() {
        ViewParent parent = getParent();
        if (parent != null) {
            ViewGroup group = null;
            if (parent instanceof ViewGroup) {
                group = (ViewGroup) parent;
            }
            if (group != null) {
                group.removeView(EpisodeLayout.this);
            }
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        if (parent != null) {
            // Keeps ancestors from taking over gestures that start inside the panel, so the list
            // can scroll; the request lasts for the current gesture.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(event);
    }

    public final void setLayerOnClick(@NonNull PlayerEventListener click) {
        layerClick = click;
    }
}
