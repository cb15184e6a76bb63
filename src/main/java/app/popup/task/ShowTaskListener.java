/*
 * Receives display events from a shown popup and keeps the manager's state in step with them. A
 * real show sets the current task and the hasShown flag, counts the show with full records and
 * reports it. A dismiss or a failure clears the manager's current task and its hasShown and
 * showing flags. It also removes the task from the queue, withdraws its DismissCallback from the
 * current activity, reports a popup_show_fail event whose fail_type separates the two cases, and
 * then calls showNextPop. Clearing state before showNextPop is what lets the next head pass the
 * showing check in showPop.
 */
package app.popup.task;

import java.util.Objects;

import analytics.event.Params;
import app.image.LogUtils2;
import app.lifecycle.manager.ActivityTaskManager;
import app.report2.ReportManager;
import app.util2.AppUtils;
import com.fenrivel.novel.pop.PopTaskManager;

public final class ShowTaskListener implements PopTask.ShowListener {
    public final PopSubManager manager;
    public final PopTask popTask;
    public final DismissCallback dismissCallback;

    public ShowTaskListener(PopSubManager manager, PopTask popTask, DismissCallback dismissCallback) {
        this.manager = manager;
        this.popTask = popTask;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onShow() {
        // Passing false to recordShow counts this show in the -1 bucket, in today's saved record
        // and in the current visit's bucket.
        manager.currentTask = popTask;
        manager.hasShown = true;
        manager.recordShow(popTask, false);

        String popType = popTask.getPopupType();
        // real_show, together with the earlier sync_show from showPop, separates a requested show
        // from an actual display in the same event.
        String showType = "real_show";
        Params params = AppUtils.newTwoPairEntry("popup_type",
                Objects.requireNonNull(popType), "show_type", Objects.requireNonNull(showType));
        PopTaskManager popTaskManager = PopTaskManager.getInstance();
        popTaskManager.initNewUserState();
        params.put("new_user", popTaskManager.isNewUser);
        ReportManager.reportEvent("popup_show_by_task", params);
        LogUtils2.infoLogAlt("FIZZO_POP-TaskSubManager", popTask.getPopupType() + " on real show");
    }

    @Override
    public void onDismiss() {
        LogUtils2.infoLogAlt("FIZZO_POP-TaskSubManager", popTask.getPopupType() + " on real dismiss");
        // All three flags must be cleared before showNextPop. If showing were still true, showPop
        // would skip the next popup.
        manager.currentTask = null;
        manager.hasShown = false;
        manager.showing = false;
        // The task is removed from the queue so that showNextPop peeks the following task rather
        // than this one.
        manager.popQueue.remove(popTask);
        ActivityTaskManager.getInstance().removeTask(manager.getCurrentActivity(), dismissCallback);

        String popType = popTask.getPopupType();
        // Dismissals are reported under popup_show_fail with fail_type real_Dismiss, which
        // separates them from the fail case in onShowFail.
        Params params = AppUtils.newTwoPairEntry("popup_type", Objects.requireNonNull(popType), "fail_type", Objects.requireNonNull("real_Dismiss"));
        PopTaskManager popTaskManager = PopTaskManager.getInstance();
        popTaskManager.initNewUserState();
        params.put("new_user", popTaskManager.isNewUser);
        ReportManager.reportEvent("popup_show_fail", params);
        manager.showNextPop();
    }

    /**
     * Same cleanup as onDismiss, reported with fail_type fail. The failed task leaves the queue
     * and the next head is tried.
     */
    public void onShowFail() {
        LogUtils2.infoLogAlt("FIZZO_POP-TaskSubManager", popTask.getPopupType() + " on show fail");
        manager.currentTask = null;
        manager.hasShown = false;
        manager.showing = false;
        manager.popQueue.remove(popTask);
        ActivityTaskManager.getInstance().removeTask(manager.getCurrentActivity(), dismissCallback);

        String popType = popTask.getPopupType();
        Params params = AppUtils.newTwoPairEntry("popup_type", Objects.requireNonNull(popType), "fail_type", Objects.requireNonNull("fail"));
        PopTaskManager popTaskManager = PopTaskManager.getInstance();
        popTaskManager.initNewUserState();
        params.put("new_user", popTaskManager.isNewUser);
        ReportManager.reportEvent("popup_show_fail", params);
        manager.showNextPop();
    }
}
