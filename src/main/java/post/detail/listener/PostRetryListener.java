/*
 * Retry handler for the post detail error layout: reloads the post with the reason "retry", then
 * sets the fragment's layout status to 1 if the layout exists.
 */
package post.detail.listener;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.feature.social.post.page.PostDetailFragment;

public final class PostRetryListener implements CommonLayout.OnErrorClickListener {

    public final PostDetailFragment fragment;

    public PostRetryListener(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRetryClick() {
        fragment.loadPostData("retry");
        CommonLayout commonLayout = fragment.commonLayout;
        if (commonLayout != null) {
            commonLayout.setStatus(1);
        }
    }

}
