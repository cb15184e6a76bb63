/*
 * Dismiss callback given to UnfollowDialog that sets the helper's dialog field back to null, so a
 * later unfollow toggle can build and show a new confirmation dialog.
 */
package app.follow.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissLambda extends Lambda implements Function0 {
    public final FollowActionHelper helper;
    @Override
    public Object invoke() {
        helper.dialog = null;
        return Unit.INSTANCE;
    }

    public DialogDismissLambda(FollowActionHelper followActionHelper) {
        super(0);
        this.helper = followActionHelper;
    }
}
