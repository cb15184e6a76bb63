package com.fenrivel.novel.feature.social.videorec.holder;

import android.os.Bundle;
import android.view.ViewGroup;

import app.feature.videorec.layer.anim.VideoRecBookLayer;
import app.player.layer.base.PlayerLayerHost;
import app.player.model.MediaData;
import app.report2.PageRecorder;
import app.talvetix.model.VideoDataModel;

import com.ss.android.videoshop.mediaview.LayerHostMediaLayout;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

/**
 * A recommended book's video page: the selected page plays its video, an unselected or released
 * one stops it, and the page tells the fragment through Callback2. Its player's layers (the card of
 * the video's book) read the bound video, the entry recorder and the rank from the media data.
 */
public class VideoRecBookViewHolder extends VideoRecBaseViewHolder {
    public final PageRecorder enterFrom;
    public final Callback2 callback;
    /** The host of the player's layers: the media view's layer layout and the bound video. */
    public final PlayerLayerHost layerHost = new PlayerLayerHost();

    public VideoRecBookViewHolder(ViewGroup parent, PageRecorder enterFrom, Callback2 callback) {
        super(new SimpleMediaView(parent.getContext()));
        this.enterFrom = enterFrom;
        this.callback = callback;
        LayerHostMediaLayout layers = new LayerHostMediaLayout(parent.getContext());
        mediaView.addView(layers, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layerHost.container = layers;
    }

    @Override
    public void onBind(VideoDataModel data, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("VideoRecBookModel", data);
        bundle.putSerializable("enter_from", enterFrom);
        bundle.putInt("rank", position);
        MediaData mediaData = new MediaData();
        mediaData.bundle = bundle;
        mediaData.videoModel = data.videoModel;
        layerHost.mediaData = mediaData;
        layerHost.container.getLayerForePlayContainer().removeAllViews();
        layerHost.addLayer(new VideoRecBookLayer());
    }

    @Override
    public void onPageSelect2(boolean first, int position) {
        mediaView.r();
        callback.onPlayStart();
        callback.onRenderStart();
    }

    @Override
    public void onPageUnSelect2(int position) {
        mediaView.q();
    }

    /** The page's playback and guide events, for the fragment. */
    public interface Callback2 {
        void onPlayStart();

        void onRenderStart();

        void onGuideDismissed();

        void onGuideStart();

        void onCompleted();
    }
}
