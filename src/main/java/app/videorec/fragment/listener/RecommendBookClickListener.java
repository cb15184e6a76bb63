/*
 * Click handler that asks the fragment to load its first video data again, passing true; it holds
 * nothing but the fragment reference.
 */
package app.videorec.fragment.listener;

import android.view.View;

import com.fenrivel.novel.feature.social.videorec.page.VideoRecommendBookFragment;

public final class RecommendBookClickListener implements View.OnClickListener {
    public final VideoRecommendBookFragment fragment;

    public RecommendBookClickListener(VideoRecommendBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VideoRecommendBookFragment fragment = this.fragment;
        int i = VideoRecommendBookFragment.defaultPosition;
        fragment.loadFirstVideoData2(true);
    }
}
