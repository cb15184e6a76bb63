package com.fenrivel.novel.feature.social.view.edit;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of one emoji page; the page view is its item view.
 */
public final class EmojiViewPagerAdapter$onCreateViewHolder$1 extends RecyclerView.ViewHolder {
    public EmojiViewPagerAdapter$onCreateViewHolder$1(EmojiPageView pageView) {
        super(pageView);
    }
}
