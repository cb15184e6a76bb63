/*
 * Row action that asks the holder's listener to unfollow the item at position. It passes an
 * UnfollowCallback bound to the same holder, so the request's progress drives that row's buttons.
 */
package app.follow.list;

import app.follow.model.UserRelationInfo;

import com.fenrivel.novel.feature.mine.follow.adapter.FollowViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnfollowRequestLambda extends Lambda implements Function0 {
    public final UserRelationInfo item;
    public final FollowViewHolder holder;
    public final int position;

    @Override
    public Object invoke() {
        holder.listener.requestUnfollow(position, item, new UnfollowCallback(holder));
        return Unit.INSTANCE;
    }

    public UnfollowRequestLambda(FollowViewHolder holder, int position, UserRelationInfo item) {
        super(0);
        this.holder = holder;
        this.position = position;
        this.item = item;
    }
}
