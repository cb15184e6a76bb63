package com.fenrivel.novel.feature.social.videorec.holder;

import android.view.ViewGroup;

import app.talvetix.model.VideoDataModel;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

/**
 * A page of the video recommend list: it owns the page's video view and takes the page's
 * select, scroll and finger callbacks from the fragment (a page that needs none keeps them empty).
 */
public abstract class VideoRecBaseViewHolder extends AbsRecyclerViewHolder<VideoDataModel> {
    public final SimpleMediaView mediaView;
    /** How the current play began (first_video, auto_play, manual_play, return_video). */
    public String playType;
    /** How the current play ended (slide, leave). */
    public String overType;

    public VideoRecBaseViewHolder(SimpleMediaView mediaView) {
        super(mediaView);
        mediaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.mediaView = mediaView;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setOverType(String overType) {
        this.overType = overType;
    }

    public void onPageSelect2(boolean first, int position) {
    }

    public void onPageUnSelect2(int position) {
    }

    public void onPageRelease2(int position) {
    }

    public void onPageScroll2(int offset) {
    }

    public void onPageStartScroll2() {
    }

    public void onPageStopScroll2() {
    }

    public void onFingerStartMove2() {
    }

    public void onFingerUpAfterMove2() {
    }
}
