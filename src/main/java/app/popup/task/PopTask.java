/*
 * Contract for a popup the manager can queue, check and show. Priority, order and register time
 * are the sort keys used by PopPriorityComparator. The checked, showing and shown flags drive the
 * manager's decisions. The check result comes back through the CheckListener set on the task.
 * Display goes through show with a ShowListener, and the callback is the activity task that starts
 * the display.
 */
package app.popup.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lifecycle.queue.ActivityTask;

public interface PopTask {
    void setShowing(boolean z);

    @Nullable
    PopupPriority getPriority();

    void setCheckListener(@Nullable CheckListener checkListener);

    void setChecked(boolean z);

    void setRegisterTime(long j);

    @Nullable
    ActivityTask getCallback();

    @Nullable
    String getPopupType();

    int getOrder();

    /** The popup type, under the name the store page logs it by. */
    @Nullable
    default String getName() {
        // Returns the same value as getPopupType, so it can be null.
        return getPopupType();
    }

    long getRegisterTime();

    void setCallback(@Nullable ActivityTask activityTask);

    boolean isChecked();

    boolean isShown();

    /**
     * The listener must receive onShow when the popup appears and onDismiss when it closes. The
     * manager's showing state and queue removal depend on these calls.
     */
    void show(@NonNull ShowListener showListener, @NonNull Context context);

    public interface ShowListener {
        void onShow();

        void onDismiss();
    }

    public interface CheckListener {
        void onCheckResult(boolean z);
    }
}
