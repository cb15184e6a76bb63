/*
 * Exposes a local TaskListener as a Binder stub: each handle call wraps the incoming
 * ListCallbackAidl in a ListCallbackWrapper, leaving null as null, and returns the listener's
 * answer.
 */
package app.download.ipc;

import android.os.RemoteException;

import app.download.aidl.ListCallbackAidl;
import app.download.aidl.TaskListener;
import app.download.aidl.TaskListenerAidl;

public final class TaskListenerProxy extends TaskListenerAidl.Stub {

    public final TaskListener target;

    public TaskListenerProxy(TaskListener target) {

        this.target = target;
    }

    @Override
    public boolean handle(ListCallbackAidl description) throws RemoteException {
        ListCallbackWrapper wrapper = description == null ? null : new ListCallbackWrapper(description);
        return target.handle(wrapper);
    }
}
