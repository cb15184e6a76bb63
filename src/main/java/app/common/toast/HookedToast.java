/*
 * Each toast gets a wrapper around the handler inside its private mTN object, so an exception
 * thrown while that handler processes a message is reported instead of escaping. The static block
 * looks up the mTN and mHandler fields once, when the class loads. Each constructor then reads the
 * toast's mTN, reads its handler and swaps in the wrapper. A failure in either step is reported,
 * and the toast keeps its own handler.
 */
package app.common.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.shortvideo.reporting.CrashReporter;
import app.util.LogUtils2;

import java.lang.reflect.Field;

// On API 24/25 the toast's internal handler is wrapped so exceptions thrown while showing it are caught.
@SuppressLint("SoonBlockedPrivateApi")
public class HookedToast extends Toast {
    /**
     * Both fields stay null on other API levels or when the lookup fails. A null field on the
     * hooked levels makes the constructor's get throw a NullPointerException, which its catch
     * reports.
     */
    public static Field tnField;
    public static Field handlerField;

    public HookedToast(Context context) {
        super(context);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                Object tn = tnField.get(this);
                Handler origHandler = (Handler) handlerField.get(tn);
                // The instanceof check stops a handler from being wrapped twice if this TN already
                // holds a wrapper.
                if (!(origHandler instanceof HookedHandler)) {
                    handlerField.set(tn, new HookedHandler(origHandler));
                }
                LogUtils2.infoWithTag("CommonToast", "hook toast success");
            } catch (Exception e) {
                LogUtils2.infoWithTag("CommonToast", "hook toast failed");
                CrashReporter.report(e);
            }
        }
    }

    static {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                tnField = Toast.class.getDeclaredField("mTN");
                tnField.setAccessible(true);
                // mHandler is looked up on the declared type of mTN, so the TN class never has to
                // be named here.
                handlerField = tnField.getType().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
            } catch (Exception e) {
                CrashReporter.report(e);
            }
        }
    }

    public static class HookedHandler extends Handler {
        public final Handler delegate;

        public HookedHandler(Handler delegate) {
            this.delegate = delegate;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // Throwable is caught, not just Exception, so errors raised while handling a show
                // or hide message are reported and printed rather than thrown out of the looper.
                this.delegate.handleMessage(msg);
            } catch (Throwable e) {
                CrashReporter.report(e);
                e.printStackTrace();
            }
        }
    }
}
