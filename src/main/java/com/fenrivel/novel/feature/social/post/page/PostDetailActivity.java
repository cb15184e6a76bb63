package com.fenrivel.novel.feature.social.post.page;

import android.os.Bundle;

import com.fenrivel.baselib.base.AbsActivity;

import ebooks.reader.mytopia.R;

/**
 * The //postDetail route's page: hosts a PostDetailFragment in the shared container layout, with
 * the route's extras (postId, commentId, replyId, color, rank, position, user_id) as its arguments.
 */
public final class PostDetailActivity extends AbsActivity {
    public PostDetailFragment detailFragment;

    /** Back first closes the fragment's emoji panel (its isPreloadEnabled), as the comment detail page does. */
    @Override
    public void onBackPressed() {
        if (detailFragment == null || !detailFragment.isPreloadEnabled()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_common_container);
        if (bundle != null) {
            detailFragment = (PostDetailFragment) getSupportFragmentManager().findFragmentById(R.id.layout_container);
        }
        if (detailFragment == null) {
            detailFragment = new PostDetailFragment();
            detailFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.layout_container, detailFragment).commit();
        }
    }
}
