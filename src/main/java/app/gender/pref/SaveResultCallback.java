/*
 * Kotlin function object run with the result of saving the gender preference from
 * GenderPreferenceFragment. It logs the result together with the fragment's selection and task
 * state. On success, it may complete a reward task. That happens when the fragment was entered
 * with a task and a task key, and the previous preference was UNKNOWN: the task is then tracked
 * through the task service with a TaskFinishRequest. If the previous preference was already known,
 * it only shows a toast. Every branch then closes the loading dialog and finishes the fragment's
 * activity.
 */
package app.gender.pref;

import android.app.Activity;
import android.text.TextUtils;

import app.common.util.helper.CommonHelper;
import app.common.ui.dialog.LoadingDialog2;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.module.ConfigHost;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;
import com.fenrivel.novel.gender.preference.GenderPreferenceFragment;
import com.fenrivel.novel.rpc.model.NovelGender;

import ebooks.reader.mytopia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveResultCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    /**
     * The preference held before this save; only UNKNOWN allows the reward task to be tracked.
     */
    public final NovelGender previousGender;
    public final GenderPreferenceFragment fragment;

    public SaveResultCallback(NovelGender previousGender, GenderPreferenceFragment fragment) {
        // Arity 1 for the Kotlin Lambda base, matching invoke's single Boolean.
        super(1);
        this.previousGender = previousGender;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean result) {
        // Unboxing happens here, so a null Boolean would throw before anything is logged.
        boolean saveResult = result;
        StringBuilder builder = CommonHelper.newBuilderBoolStr("save data result:", saveResult, ", previousPreferGender:");

        StringBuilder message = builder.append(previousGender).append(',').append("maleSelected:");
        message = message.append(fragment.isMaleChecked).append(',').append("femaleSelected:");
        message = message.append(fragment.isFemaleChecked).append(',').append("enterWithTask:");
        message = message.append(fragment.hasRewardTask).append(',').append("enterTaskKey:").append(fragment.taskKey);

        String logText = message.toString();

        LogUtils2.infoLogAlt("GenderPrefFrag", logText);
        if (saveResult) {
            GenderPreferenceFragment fragment = this.fragment;
            LogUtils2.infoLogAlt("GenderPrefFrag", "checkNeedFinishTask enterWithTask:" + fragment.hasRewardTask + ",enterTaskKey:" + fragment.taskKey);
            // Both conditions are required: a null or empty task key skips the task even when
            // hasRewardTask is true.
            if (fragment.hasRewardTask && !TextUtils.isEmpty(fragment.taskKey)) {
                if (previousGender == NovelGender.UNKNOWN) {
                    LogUtils2.infoLogAlt("GenderPrefFrag", "previousPreferGender UNKNOWN try finish coin task");
                    ConfigHost taskService = ServiceLocator.getService(IAlveNixLiteService.class).getTaskService();
                    String taskKey = fragment.taskKey;
                    // The task service is obtained through the service locator, and the
                    // TaskFinishRequest is passed as track's last argument.
                    taskService.track(taskKey, null, false, new TaskFinishRequest(fragment, taskKey));
                } else {
                    LogUtils2.infoLogAlt("GenderPrefFrag", "previousPreferGender not UNKNOWN , show toast");
                    // A preference existed before, so no task is tracked; the toast shows the
                    // reading-preference string instead.
                    ToastUtils.showToast(R.string.other_task_failed_toast_reading_preference_getalready);
                }
            } else {
                LogUtils2.infoLogAlt("GenderPrefFrag", CommonHelper.newBuilderBoolStr("no need to finish coin task saveResult:", saveResult, ",enterWithTask:")
                        .append(this.fragment.hasRewardTask).append(",enterTaskKey:").append(this.fragment.taskKey).toString());
            }
        } else {
            LogUtils2.infoLogAlt("GenderPrefFrag", CommonHelper.newBuilderBoolStr("no need to finish coin task saveResult:", saveResult, ",enterWithTask:")
                    .append(fragment.hasRewardTask).append(",enterTaskKey:").append(fragment.taskKey).toString());
        }

        // Every path, including the task request and a failed save, closes the loading dialog and
        // finishes the activity.
        LoadingDialog2 loadingDialog = this.fragment.loadingDialog;
        // The fragment may have no loading dialog, and a dialog that is not showing is left alone.
        if (loadingDialog != null) {
            boolean isShowing = loadingDialog.isShowing();
            if (isShowing) {
                loadingDialog.dismiss();
            }
        }

        // getActivity returns null for a detached fragment, and then nothing is finished.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }

        return Unit.INSTANCE;
    }
}
