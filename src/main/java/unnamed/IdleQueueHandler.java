/*
 * Message-queue idle handler that calls the holder's onIdle each time the queue goes idle; kinds 0
 * and 1 behave the same, and any other kind throws NullPointerException.
 */
package unnamed;

import android.os.MessageQueue;

import push.task.IdleCallbackHolder;

public final class IdleQueueHandler implements MessageQueue.IdleHandler {
    public final int kind;

    public final Object target;

    public IdleQueueHandler(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public boolean queueIdle() {
        return switch (kind) {
            case 0 -> {
                ((IdleCallbackHolder) target).onIdle();
                // Returning true keeps this handler registered, so onIdle runs again on later idle
                // periods.
                yield true;
            }
            case 1 -> {
                ((IdleCallbackHolder) target).onIdle();
                yield true;
            }
            default -> throw null;
        };
    }
}
