/*
 * PageDialog built from a task key with the fixed arguments false and 2, and passed to the task
 * service when a task is tracked.
 */
package app.gender.pref;

import alvenix.page.dialog.PageDialog;

import com.fenrivel.novel.gender.preference.GenderPreferenceFragment;

public final class TaskFinishRequest extends PageDialog {
    public TaskFinishRequest(GenderPreferenceFragment fragment, String taskKey) {
        super(taskKey, false, 2);
    }
}
