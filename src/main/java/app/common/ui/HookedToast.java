/*
 * Toast whose constructor, on API levels 24, 25 and 27 only, swaps the handler inside Toast's
 * internal mTN object for a wrapper that catches and reports any throwable from message handling.
 * The reflected fields are looked up once in the static block, and each new toast then uses them.
 * Failures in the lookup or the hook are reported through MonitorUtils, and the toast stays usable
 * without the hook.
 */
package app.common.ui;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.image.LogUtils2;
import app.monitor.util.MonitorUtils;

import java.lang.reflect.Field;

public class HookedToast extends Toast {

    public static Field tnField;

    public static Field handlerField;

    static {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            try {
                tnField = Toast.class.getDeclaredField("mTN");
                tnField.setAccessible(true);
                handlerField = tnField.getType().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
            } catch (Exception e) {
                MonitorUtils.reportThrowable(e);
            }
        }
    }

    public HookedToast(Context context) {
        super(context);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            try {
                // If the static lookup failed, tnField is null, and the resulting exception lands
                // in the catch below and is logged as a failed hook.
                Object tn = tnField.get(this);
                Handler preHandler = (Handler) handlerField.get(tn);
                // Skipping a handler that is already a wrapper keeps it from being wrapped twice.
                if (!(preHandler instanceof HookedToastHandler)) {
                    handlerField.set(tn, new HookedToastHandler(preHandler));
                }
                LogUtils2.infoLogAlt("CommonToast", "hook toast success");
            } catch (Exception e) {
                LogUtils2.infoLogAlt("CommonToast", "hook toast failed");
                MonitorUtils.reportThrowable(e);
            }
        }
    }

    /**
     * Wrapper created with the no-argument Handler constructor, so it dispatches on the Looper of
     * the thread that built the toast and calls the original handler's handleMessage directly.
     */
    public static class HookedToastHandler extends Handler {

        public final Handler target;

        public HookedToastHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                target.handleMessage(msg);
            } catch (Throwable throwable) {
                MonitorUtils.reportThrowable(throwable);
                throwable.printStackTrace();
            }
        }
    }
}
