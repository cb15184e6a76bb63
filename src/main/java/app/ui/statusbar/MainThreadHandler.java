package app.ui.statusbar;

import android.os.Looper;

import com.bytedance.common.utility.collection.WeakHandler;

/** A handler on the given looper that hands each message to its listener, held weakly. */
public class MainThreadHandler extends WeakHandler {
    public interface MessageListener extends WeakHandler.IHandler {
    }

    public MainThreadHandler(Looper looper, MessageListener listener) {
        super(looper, listener);
    }
}
