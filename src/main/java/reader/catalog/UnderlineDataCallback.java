/*
 * Event listener that receives a catalog list and queues an UnderlineModifyTask for it on the task
 * center's serialDelegate executor.
 */
package reader.catalog;

import app.reader.dispatch.Listener;
import app.task.TaskCenterProxy;
import com.fenrivel.novel.feature.bookreader.widget.ReaderViewLayout;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UnderlineDataCallback<T> implements Listener {
    public final ReaderViewLayout layout;

    @Override
    public void onEvent(Object event) {
        // The cast throws ClassCastException if the event is not a List, and the next line throws
        // if it is null.
        List it = (List) event;
        Intrinsics.checkNotNullParameter(it, "it");
        TaskCenterProxy proxy = TaskCenterProxy.Holder.instance;
        UnderlineModifyTask task = new UnderlineModifyTask(layout, it);
        proxy.serialDelegate.execute(task);
    }

    public UnderlineDataCallback(ReaderViewLayout layout) {
        this.layout = layout;
    }
}
