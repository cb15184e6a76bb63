/*
 * Callback pair that is told when a guidance is shown and dismissed.
 */
package app.lorderex.layer.follow;

public interface FollowGuidanceCallback {
    public void onShow();

    public void onDismiss();
}
