package app.follow.action;

import z.Unit;
import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Passed to UnfollowDialog as its dismiss callback.
 */
public final class DialogDismissLambda extends Lambda implements Function0 {
    public final FollowActionHelper helper;
    @Override
    public Object invoke() {
        // Clearing this lets the next unfollow open a new dialog. Without it, toggleFollow would
        // never show another one.
        helper.dialog = null;
        return Unit.INSTANCE;
    }

    public DialogDismissLambda(FollowActionHelper followActionHelper) {
        super(0);
        this.helper = followActionHelper;
    }
}
