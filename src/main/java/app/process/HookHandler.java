package app.process;

import android.os.Handler;
import android.os.Message;

/**
 * Sees the messages of the hooked main-thread handler first; it handles none itself, so each one
 * goes on to the handler.
 */
public class HookHandler implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
