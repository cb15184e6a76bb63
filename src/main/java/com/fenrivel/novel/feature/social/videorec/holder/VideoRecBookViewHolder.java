package com.fenrivel.novel.feature.social.videorec.holder;

import android.view.ViewGroup;

import app.report2.PageRecorder;

import com.ss.android.videoshop.mediaview.SimpleMediaView;

/**
 * A recommended book's video page: the selected page plays its video, an unselected or released
 * one stops it, and the page tells the fragment through Callback2.
 */
public class VideoRecBookViewHolder extends VideoRecBaseViewHolder {
    public final PageRecorder enterFrom;
    public final Callback2 callback;

    public VideoRecBookViewHolder(ViewGroup parent, PageRecorder enterFrom, Callback2 callback) {
        super(new SimpleMediaView(parent.getContext()));
        this.enterFrom = enterFrom;
        this.callback = callback;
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
