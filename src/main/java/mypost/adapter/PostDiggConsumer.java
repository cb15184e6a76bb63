/*
 * An RxJava consumer for the result of liking a post. It acts only on the blocked-by-others code.
 * On that code it shows a toast and, if the post is still liked, clears the like and lowers the
 * count on both the PostItem and the row's views.
 */
package mypost.adapter;

import app.consent.ui.CountFormatter;
import app.feed.model.PostItem;
import app.image.ToastUtils;
import com.fenrivel.novel.feature.mine.profile.mypost.adapter.PostViewHolder;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.DoActionResponse;
import ebooks.reader.mytopia.R;
import io.reactivex.functions.Consumer;

/**
 * 处理点赞接口的返回，被对方屏蔽时提示并撤销点赞状态。
 */
public final class PostDiggConsumer<T> implements Consumer<T> {
    public final PostViewHolder holder;
    public final PostItem post;

    public PostDiggConsumer(PostViewHolder holder, PostItem post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void accept(T response) {
        // The type parameter is unchecked; a response that is not a DoActionResponse throws
        // ClassCastException here.
        DoActionResponse resp = (DoActionResponse) response;
        if (resp.code == ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR) {
            ToastUtils.showResToast(R.string.profile_block_like);
            // This guard keeps a second blocked response from lowering diggCount again.
            if (post.userDigg) {
                post.userDigg = false;
                holder.updateLikeState(false);
                // The pre-decrement stores the new count on the post and shows it, for example 3
                // becomes 2, formatted by formatCount.
                int count = --post.diggCount;
                holder.likeCountView.setText(CountFormatter.INSTANCE.formatCount(count, true));
            }
        }
    }
}
