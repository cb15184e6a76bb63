package app.cache.task;

import android.os.Handler;
import android.os.Message;

/**
 * Put in as the main handler's mCallback: hands each message to the callback it replaced, and
 * otherwise lets the handler deal with it.
 */
public final class MessageInterceptor implements Handler.Callback {
    public static final MessageInterceptor INSTANCE = new MessageInterceptor();

    public volatile boolean hooked;
    public volatile Handler.Callback originalCallback;

    @Override
    public boolean handleMessage(Message msg) {
        Handler.Callback original = originalCallback;
        return original != null && original.handleMessage(msg);
    }
}
