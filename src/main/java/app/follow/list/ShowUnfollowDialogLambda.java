/*
 * Row action that asks the holder's listener to show the unfollow confirmation for the item at
 * position. Unlike UnfollowRequestLambda, it passes no callback, so no request or animation starts
 * here.
 */
package app.follow.list;

import app.follow.model.UserRelationInfo;

import com.fenrivel.novel.feature.mine.follow.adapter.FollowViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowUnfollowDialogLambda extends Lambda implements Function0 {
    public final UserRelationInfo item;
    public final FollowViewHolder holder;
    public final int position;

    @Override
    public Object invoke() {
        holder.listener.showUnfollowDialog(position, item);
        return Unit.INSTANCE;
    }

    public ShowUnfollowDialogLambda(FollowViewHolder holder, int position, UserRelationInfo item) {
        super(0);
        this.holder = holder;
        this.position = position;
        this.item = item;
    }
}
