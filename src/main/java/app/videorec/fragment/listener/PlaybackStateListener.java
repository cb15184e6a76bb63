/*
 * Maps playback events from a video holder onto the fragment. Starting playback pauses the
 * fragment's audio, and rendering pauses the video again if the page is stopped or the report
 * dialog is open. A finished video advances to the next one, and the guide animation locks pager
 * scrolling while it runs.
 */
package app.videorec.fragment.listener;

import app.image.AppLog2;

import com.fenrivel.novel.feature.social.videorec.holder.VideoRecBookViewHolder;
import com.fenrivel.novel.feature.social.videorec.page.VideoRecommendBookFragment;

public final class PlaybackStateListener implements VideoRecBookViewHolder.Callback2 {
    public final VideoRecommendBookFragment fragment;

    public PlaybackStateListener(VideoRecommendBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayStart() {
        int currentPosition = fragment.currentPosition;
        AppLog2.debugLog("VideoRecommendBookFragment", "currentSelectPos " + currentPosition + " onStartPlaying() called");
        fragment.pauseAudio();
    }

    @Override
    public void onRenderStart() {
        int currentPosition = fragment.currentPosition;
        AppLog2.debugLog("VideoRecommendBookFragment", "currentSelectPos " + currentPosition + " onRenderStart() called");
        // Covers a video that begins rendering while the fragment is stopped or the report dialog
        // is showing, so it does not play behind them.
        if (fragment.isStopped || fragment.feedbackDialog != null && fragment.feedbackDialog.isShowing()) {
            fragment.pauseCurrentVideo2();
        }
    }

    @Override
    public void onGuideDismissed() {
        AppLog2.debugLog("VideoRecommendBookFragment", "onNewGuideAnimationEnd() called");
        fragment.pagerLayoutManager.canScroll = true;
    }

    @Override
    public void onGuideStart() {
        AppLog2.debugLog("VideoRecommendBookFragment", "onNewGuideAnimationStart() called");
        // Scrolling stays blocked until onGuideDismissed sets canScroll back to true.
        fragment.pagerLayoutManager.canScroll = false;
    }

    @Override
    public void onCompleted() {
        int currentPosition = fragment.currentPosition;
        AppLog2.debugLog("VideoRecommendBookFragment", "currentSelectPos " + currentPosition + " onCompleted() called");
        fragment.autoScrollToNextVideo2();
    }
}
