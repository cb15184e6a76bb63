/*
 * Row action that asks the holder's listener to follow the item at position. It passes a
 * FollowCallback bound to the same holder, so the request's progress drives that row's buttons.
 */
package app.follow.list;

import app.follow.model.UserRelationInfo;

import com.fenrivel.novel.feature.mine.follow.adapter.FollowViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FollowRequestLambda extends Lambda implements Function0 {
    public final FollowViewHolder holder;
    public final UserRelationInfo item;
    public final int position;

    @Override
    public Object invoke() {
        holder.listener.requestFollow(position, item, new FollowCallback(holder));
        return Unit.INSTANCE;
    }

    public FollowRequestLambda(FollowViewHolder holder, int position, UserRelationInfo item) {
        super(0);
        this.holder = holder;
        this.position = position;
        this.item = item;
    }
}
