/*
 * Main-thread handling of a check result for a task that was queued before checkQueue ran. It
 * follows CheckReadyTask with one difference. A failed check that arrives before checkQueue has
 * finished walking the queue is parked in pendingCancel, and the removal happens after the walk. A
 * failed check that arrives later removes the task at once and tries the next popup.
 */
package app.popup.task;

import app.image.LogUtils2;
import app.rx.main.FallbackObserver;

public final class ResultCheckTask extends FallbackObserver<String> {
    public final PopTask popTask;
    public final PopSubManager manager; // 我们可以拿到了关键的优先级队列
    public final boolean canShow;

    public ResultCheckTask(PopTask popTask, PopSubManager manager, boolean canShow) {
        super("pop manager check ready");
        this.popTask = popTask;
        this.manager = manager;
        this.canShow = canShow;
    }

    @Override
    public void onEmpty() {
        // 如果已经检查过 and 某种原因队列没有这个对象了？
        if (this.popTask.isChecked() && !this.manager.getQueue().contains(this.popTask)) {
            String msg = this.popTask.getPopupType() + " has already checked or removed";
            LogUtils2.infoLogAlt("FIZZO_POP-TaskSubManager", msg);
            return;
        }
        String msg2 = this.popTask.getPopupType() + " check ready, can show: " + this.canShow;
        LogUtils2.infoLogAlt("FIZZO_POP-TaskSubManager", msg2);
        // Marking the task checked first makes a timeout that fires later leave the task alone.
        this.popTask.setChecked(true);
        if (this.canShow) {
            PopSubManager.notifyShowIfReady(this.manager, this.popTask);
        } else {
            // The checkFinished flag decides the failure path. Example: a result that lands while
            // checkQueue is still looping goes into pendingCancel, and checkQueue then removes it
            // and calls showNextPop once.
            if (this.manager.checkFinished) {
                this.manager.getQueue().remove(this.popTask);
                this.manager.showNextPop();
                StringBuilder sb2 = new StringBuilder();
                sb2.append("cancel show pop: ");
                sb2.append(this.popTask.getPopupType());
                sb2.append(", due to check result is false");
                LogUtils2.errorLogAlt("FIZZO_POP-TaskSubManager", sb2.toString());
            } else {
                // The task stays in the queue, marked checked, until checkQueue drains the list.
                this.manager.pendingCancel.add(this.popTask);
            }
        }
    }
}
