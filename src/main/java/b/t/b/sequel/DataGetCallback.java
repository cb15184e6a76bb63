/*
 * Second step of the sequel-book check. Once recall data is ready, it answers the pending pop-task
 * check with true only if the manager is not already showing the sequel dialog.
 */
package b.t.b.sequel;

import app.image.LogUtils2;
import app.popup.task.PopTask;

public final class DataGetCallback implements SequelBookManager.RecallListener {
    public final SequelBookManager manager;
    public final PopTask.CheckListener checkCallback;

    public DataGetCallback(SequelBookManager manager, PopTask.CheckListener checkCallback) {
        this.manager = manager;
        this.checkCallback = checkCallback;
    }

    @Override
    public void onRecallReady() {
        SequelBookManager manager = this.manager;
        LogUtils2.debugLogAlt("SequelBookManager", "checkSequelBookEnableStep2 hasShow " + manager.isShowing);
        // For example, if isShowing is true, false is reported and no second sequel dialog is
        // offered.
        boolean enableStep2 = !manager.isShowing;
        if (!enableStep2) {
            checkCallback.onCheckResult(false);
        } else {
            checkCallback.onCheckResult(true);
        }
    }
}
