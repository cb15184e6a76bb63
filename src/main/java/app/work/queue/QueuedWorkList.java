/*
 * A LinkedList that keeps Runnables in a wrapped list guarded by one static lock. On the main
 * thread or the thread named by threadName, clear leaves the stored work alone and makes sure
 * PushUtils.mainHandler has a what 1 message pending, and clone returns an empty list. On any
 * other thread, both act on the wrapped list.
 */
package app.work.queue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import push.util.PushUtils;

import java.util.LinkedList;

public class QueuedWorkList<E> extends LinkedList<E> {
    public LinkedList<Runnable> delegate;
    public static String threadName;

    public static final Object lock = new Object();

    public QueuedWorkList(LinkedList<Runnable> runnable, String str) {
        delegate = runnable;
        // threadName is static, so each new instance replaces the name for every instance.
        threadName = str;
    }

    public final boolean isMainOrNamedThread() {
        return Looper.getMainLooper() == Looper.myLooper() || Thread.currentThread().getName().equals(threadName);
    }

    @Override
    public boolean add(E e2) {
        synchronized (lock) {
            return delegate.add((Runnable) e2);
        }
    }

    @Override
    public void clear() {
        if (isMainOrNamedThread()) {
            Handler handler = PushUtils.mainHandler;
            if (handler != null) {
                // 检查 QueuedWork 的 Handler 中是否已有 MSG_RUN (1) 消息
                if (!handler.hasMessages(1)) {
                    Log.d("LinkedListForWorks", "Handler in QueuedWork has no MSG_RUN message,so we send one.");
                    Message obtain = Message.obtain(PushUtils.mainHandler);
                    obtain.what = 1;
                    // new Handler() binds to the calling thread's looper; when that looper runs
                    // the MessageRunnable, it sends the message to mainHandler.
                    new Handler().post(new MessageRunnable(obtain));
                } else {
                    Log.d("LinkedListForWorks", "Handler in QueuedWork has MSG_RUN message,no need to send one.");
                }
            }
        } else {
            synchronized (lock) {
                delegate.clear();
            }
        }
    }

    @Override
    public Object clone() {
        super.clone();
        if (isMainOrNamedThread()) {
            return new LinkedList<Runnable>();
        }

        synchronized (lock) {
            return new LinkedList<Runnable>(delegate);
        }
    }

}
