package app.common.extension.widget.pull.task;

import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;

import kotlin.jvm.functions.Function0;

/**
 * Runs the pull-to-end listener's end action; the view posts it shortly after a release past the
 * threshold, and a repeated release only moves the pending run.
 */
public final class PullTask implements Runnable {
    public final DragToEndRecyclerView view;

    public PullTask(DragToEndRecyclerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        DragToEndRecyclerView.PullToEndListener listener = view.getPullToEndListener();
        if (listener == null) {
            return;
        }
        Function0<?> endAction = listener.getEndAction();
        if (endAction != null) {
            endAction.invoke();
        }
    }
}
