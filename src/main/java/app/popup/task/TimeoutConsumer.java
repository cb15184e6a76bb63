/*
 * Timer callback that drops a popup task whose check has not reported in time. The manager runs it
 * on the main thread when the timeout expires. A task that is still unchecked is removed from the
 * queue and the next popup is tried. A task that is already checked is left alone, whatever its
 * result was.
 */
package app.popup.task;

import app.image.LogUtils2;

public final class TimeoutConsumer<T> implements io.reactivex.functions.Consumer<Long> {
    public final PopTask popTask;
    public final PopSubManager manager;

    public TimeoutConsumer(PopTask popTask, PopSubManager manager) {
        this.popTask = popTask;
        this.manager = manager;
    }

    @Override
    public void accept(Long l) {
        if (!popTask.isChecked()) {
            manager.getQueue().remove(popTask);
            // If the dropped task was the head, the next task can now be shown if it has already
            // been checked.
            manager.showNextPop();
            String msg = "cancel show pop: " + popTask.getPopupType() + ", due check time out";
            LogUtils2.infoLogAlt(PopSubManager.TAG, msg);
        }
    }
}
