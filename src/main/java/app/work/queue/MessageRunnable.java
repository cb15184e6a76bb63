package app.work.queue;

import android.os.Message;

/**
 * Wraps a Message so it can be posted as a Runnable; run sends it to its target.
 */
public final class MessageRunnable implements Runnable {

    /**
     * The message sent to its target when run
     */
    public final Message message;

    /**
     * @param message the message sent to its target when run
     */
    public MessageRunnable(Message message) {
        this.message = message;
    }

    @Override public void run() {
        this.message.sendToTarget();
    }
}
