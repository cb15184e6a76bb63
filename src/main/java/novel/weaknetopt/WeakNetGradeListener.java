/*
 * Reacts to network grade reports and drives the manager's timeout optimization. A weak grade
 * schedules message 1001 on the manager's handler after the configured delay, and the flag turns
 * on only when that message fires. Any other grade cancels the pending message and turns the flag
 * off at once.
 */
package novel.weaknetopt;

import android.os.Message;

import app.config.model.TimeoutOptConfig;
import app.image.LogUtils2;
import app.image.NetworkStateMonitor;

public final class WeakNetGradeListener extends NetworkStateMonitor.BaseConnectionCallback {
    @Override
    public void onNetTypeChanged(int grade) {
        // Repeated reports of the same grade do nothing, so a delayed message already queued is
        // neither rescheduled nor cancelled.
        if (WeakNetOptManager.lastWeakNetGrade != grade) {
            NetworkStateMonitor instance = NetworkStateMonitor.instance;
            // weak net: a non-zero grade no higher than the tracker's limit
            boolean isWeakNet = grade != 0 && grade <= instance.statsTracker.maxRetries;
            if (isWeakNet) {
                // Stores the config's vid even when the optimization is disabled.
                WeakNetOptManager.weakNetConfig = TimeoutOptConfig.fetchConfig().getVid();
                if (TimeoutOptConfig.fetchConfig().isEnable()) {
                    Message obtain = Message.obtain();
                    obtain.what = 1001;
                    obtain.arg1 = grade;
                    WeakNetOptManager.weakNetHandler.sendMessageDelayed(obtain, TimeoutOptConfig.fetchConfig().getGradDelayTime());
                }
                LogUtils2.infoLog("WeakNetOptManager", "onWeakNetGradeChanged > grade = " + grade + ", timeout abtest=" + TimeoutOptConfig.fetchConfig().isEnable()
                        + " gradDelayTime=" + TimeoutOptConfig.fetchConfig().getGradDelayTime());
            } else {
                LogUtils2.debugLogAlt("WeakNetOptManager", "onWeakNetGradeChanged > grade = " + grade);
                // Cancelling first keeps a delayed message from re-enabling the flag after the
                // network is no longer weak.
                WeakNetOptManager.weakNetHandler.removeMessages(1001);
                WeakNetOptManager.isTimeoutOptEnabled = false;
            }
        }
        WeakNetOptManager.lastWeakNetGrade = grade;
    }
}
