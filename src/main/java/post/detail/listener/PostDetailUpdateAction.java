/*
 * Zero-argument Kotlin function whose invoke only opens, on the fragment, the profile for the held
 * post item's userInfo and returns Unit.
 */
package post.detail.listener;

import com.fenrivel.novel.feature.social.post.page.PostDetailFragment;

import post.model.PostItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostDetailUpdateAction extends Lambda implements Function0 {

    public final PostDetailFragment fragment;
    public final PostItemModel item;

    public PostDetailUpdateAction(PostDetailFragment fragment, PostItemModel item) {
        super(0);
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public Object invoke() {
        // Reads item.userInfo at call time, not at construction.
        fragment.openUserProfile(item.userInfo);
        return Unit.INSTANCE;
    }

}
