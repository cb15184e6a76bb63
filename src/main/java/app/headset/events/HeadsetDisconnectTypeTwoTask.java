/*
 * Wraps a disconnect notification in a Runnable: run() calls onDisconnected(2) on the receiver's
 * this$0 object, so the call can be posted and made later.
 */
package app.headset.events;

import com.ss.ttvideoengine.log.HeadsetStateMonitor;

public final class HeadsetDisconnectTypeTwoTask implements Runnable {
    /**
     * Set once by the constructor. A null receiver fails only when run() dereferences it.
     */
    public final HeadsetStateMonitor.HeadsetReceiver receiver;

    public HeadsetDisconnectTypeTwoTask(HeadsetStateMonitor.HeadsetReceiver receiver) {
        this.receiver = receiver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.receiver.this$0.onDisconnected(2);
    }
}
