/*
 * Offers a ReactivateBookDialog for the first book of a list as a PopTask. Callers store the
 * callback, showing flag, checked flag and register time through the setters and read them back
 * through the getters. setCheckListener asks BackFlowHelper whether this book list allows the
 * dialog. show binds the first book to a new dialog and relays the dialog's show and dismiss
 * events to the listener. The priority is chosen at call time from PopTaskManager's new-user flag.
 */
package app.backflow.pop;

import android.content.Context;
import android.content.DialogInterface;

import app.book.model.ItemDataModel;
import g.a.a.b.t.EncryptContext;
import app.lifecycle.queue.ActivityTask;
import app.popup.task.PopTask;
import app.popup.task.PopupPriority;

import com.fenrivel.novel.pop.PopTaskManager;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BackFlowPopTask2 implements PopTask {

    /**
     * Only the first element is ever displayed; show() calls get(0), so the list must hold at
     * least one book by the time show runs.
     */
    public final List<ItemDataModel> bookList;

    public final EncryptContext encryptContext;
    /**
     * inProgress backs setShowing and isShown, ready backs setChecked and isChecked, showTimestamp
     * backs the register time and popState the callback; this class only stores and returns these
     * values.
     */
    public boolean inProgress;
    public boolean ready;
    public long showTimestamp;
    public ActivityTask popState;

    public BackFlowPopTask2(List<ItemDataModel> bookList, EncryptContext encryptContext) {
        Intrinsics.checkNotNullParameter(bookList, "bookList");
        Intrinsics.checkNotNullParameter(encryptContext, "encryptContext");
        this.bookList = bookList;
        this.encryptContext = encryptContext;
    }

    @Override // app.popup.task.PopTask
    public void setCallback(ActivityTask activityTask) {
        this.popState = activityTask;
    }

    @Override // app.popup.task.PopTask
    public void setShowing(boolean showing) {
        this.inProgress = showing;
    }

    @Override // app.popup.task.PopTask
    public ActivityTask getCallback() {
        return this.popState;
    }

    @Override // app.popup.task.PopTask
    public long getRegisterTime() {
        return this.showTimestamp;
    }

    @Override // app.popup.task.PopTask
    public boolean isShown() {
        return this.inProgress;
    }

    @Override // app.popup.task.PopTask
    public void setRegisterTime(long registerTime) {
        this.showTimestamp = registerTime;
    }

    @Override // app.popup.task.PopTask
    public PopupPriority getPriority() {
        // The manager's state is refreshed before isNewUser is read, so the priority reflects the
        // current user: Important for a new user, Force otherwise.
        PopTaskManager manager = PopTaskManager.getInstance();
        manager.refreshState();
        return manager.isNewUser ? PopupPriority.Important : PopupPriority.Force;
    }

    @Override // app.popup.task.PopTask
    public void setChecked(boolean checked) {
        this.ready = checked;
    }

    @Override // app.popup.task.PopTask
    public String getPopupType() {
        return "UgBackFlowPopTask";
    }

    @Override // app.popup.task.PopTask
    public int getOrder() {
        return 1;
    }

    @Override // app.popup.task.PopTask
    public void show(PopTask.ShowListener showListener, Context context) {
        Intrinsics.checkNotNullParameter(showListener, "showCallback");
        Intrinsics.checkNotNullParameter(context, "context");
        // A new dialog is built on each call, and its show and dismiss events are forwarded to the
        // listener so the caller learns when this popup starts and ends.
        ReactivateBookDialog dialog = new ReactivateBookDialog(context, false);
        dialog.queued = false;
        dialog.bindData(this.bookList.get(0), this.encryptContext);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override // android.content.DialogInterface.OnShowListener
            public final void onShow(DialogInterface dialogInterface) {
                showListener.onShow();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override // android.content.DialogInterface.OnDismissListener
            public final void onDismiss(DialogInterface dialogInterface) {
                showListener.onDismiss();
            }
        });
        dialog.show();
    }

    @Override // app.popup.task.PopTask
    public boolean isChecked() {
        return this.ready;
    }

    @Override // app.popup.task.PopTask
    public void setCheckListener(PopTask.CheckListener checkListener) {
        Intrinsics.checkNotNullParameter(checkListener, "checkCallback");
        // The result is decided synchronously from the book list and reported exactly once; it is
        // true only when BackFlowHelper allows the dialog.
        if (!BackFlowHelper.getInstance().canShowDialog(this.bookList)) {
            checkListener.onCheckResult(false);
        } else {
            checkListener.onCheckResult(true);
        }
    }
}
