/*
 * Links the unfollow confirmation dialog to the helper. Confirming sends an UNFOLLOW request for
 * the stored user id, and closing only calls the callback's onStart.
 */
package app.follow.action;

import app.follow.unfollow.UnfollowDialog.UnfollowDialogListener;

public final class DialogFollowListener implements UnfollowDialogListener {
    public final String userId;
    public final FollowActionHelper  helper;
    public final FollowAnimationListener callback;

    public DialogFollowListener(FollowActionHelper followActionHelper, String str, FollowAnimationListener followAnimationListener) {
        this.helper = followActionHelper;
        this.userId = str;
        this.callback = followAnimationListener;
    }

    @Override
    public void onClose() {
        FollowAnimationListener followAnimationListener = this.callback;
        if (followAnimationListener != null) {
            followAnimationListener.onStart();
        }
    }

    @Override
    public void onConfirm() {
        // The same callback is passed on, so the request's onEnd, onCancel or onFailed reach
        // whoever opened the dialog.
        helper.doFollowRequest(FollowAction.UNFOLLOW, this.userId, this.callback);
    }
}
