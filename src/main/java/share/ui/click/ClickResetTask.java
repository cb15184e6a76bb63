/*
 * Runs after the throttle delay and sets its listener's clickable flag back to true.
 */
package share.ui.click;

//点击重置任务
public class ClickResetTask implements Runnable {
    public final ThrottledClickListener owner;

    public ClickResetTask(ThrottledClickListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        owner.clickable = true;
    }
}
