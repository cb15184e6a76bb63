/*
 * Logs completion of a Play Core cancel-install request; cancelInstall attaches it to each cancel
 * task.
 */
package app.splitinstall;

import com.google.android.play.core.tasks.Task;
import app.image.LogUtils2;

public final class CancelCompleteListener<ResultT> implements com.google.android.play.core.tasks.OnCompleteListener<Void> {
    /**
     * One instance is shared, since it holds no state.
     */
    public static final CancelCompleteListener INSTANCE = new CancelCompleteListener<>();

    @Override
    public final void onComplete(Task<Void> task) {
        LogUtils2.infoLogAlt("aab-delivery", "cancelInstall api complete");
    }
}
