/*
 * Captures a post row's holder, the post and its adapter position so that
 * PostViewHolder.onLikeClick can run later. PostLoginAction hands one to the holder's listener
 * before it starts login.
 */
package mypost.adapter;

import app.feed.model.PostItem;
import com.fenrivel.novel.feature.mine.profile.mypost.adapter.PostViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostBindAction extends Lambda implements Function0 {
    public final PostViewHolder holder;
    public final PostItem post;
    public final int position;

    public PostBindAction(PostViewHolder holder, PostItem post, int position) {
        super(0);
        this.holder = holder;
        this.post = post;
        this.position = position;
    }

    @Override
    public Object invoke() {

        // The same arguments are passed as in a direct like, so a deferred like targets the row
        // captured here.
        PostViewHolder.onLikeClick(holder, post, position);
        return Unit.INSTANCE;
    }
}
