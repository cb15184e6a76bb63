/*
 * Listener for an unfollow started from a list row. When the request is sent, it plays the
 * unfollow animation and locks both buttons; on success it only unlocks them. On failure it shows
 * the inherited toast, plays the follow animation back unless the error was a duplicate, and
 * unlocks the buttons.
 */
package app.follow.list;

import app.follow.action.FollowAnimations;
import app.follow.action.FollowErrorHandler;

import com.fenrivel.novel.feature.mine.follow.adapter.FollowViewHolder;
import com.fenrivel.novel.rpc.model.ApiErrorCode;

public final class UnfollowCallback extends FollowErrorHandler {
    public final FollowViewHolder holder;

    public UnfollowCallback(FollowViewHolder followViewHolder) {
        this.holder = followViewHolder;
    }

    @Override
    public void onEnd() {
        FollowAnimations.animateUnfollow(holder.followButton, holder.followedButton, 80.0F);
        FollowViewHolder.setButtonsClickable(holder, false);
    }

    @Override
    public void onCancel() {
        FollowViewHolder.setButtonsClickable(holder, true);
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        // A duplicate error keeps the unfollow animation in place, just as the parent class shows
        // no toast for it.
        if (code != ApiErrorCode.UGCAPI_DUP_ACTION_ERROR.getValue()) {
            FollowAnimations.animateFollow(holder.followButton, holder.followedButton, 80.0F);
        }
        FollowViewHolder.setButtonsClickable(holder, true);
    }
}
