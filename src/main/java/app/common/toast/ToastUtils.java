/*
 * Shows one text toast at a time, from a string or a string resource. The first showText call
 * fetches a dispatcher, and while that is non-null every call hands the text to it. Otherwise the
 * toast is built here: the previous toast is cancelled, a window-backed or handler-wrapped toast
 * is chosen, and a custom layout is inflated, tinted for night theme and placed near the top.
 * currentToast holds the live toast, and the toast's attach listener clears it on detach.
 */
package app.common.toast;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.player.api.view.EventDispatcher;
import app.lorderex.LordeRexDockerProxy;
import app.lorderex.service.ShortVideoServices;
import app.util.LogUtils2;

import com.belnevio.read.component.shortvideo.impl.R;

import io.reactivex.Observable;

public class ToastUtils {
    public static Toast currentToast;
    public static EventDispatcher toastDelegate;
    /**
     * This flag is set on the first call whatever the lookup returns, so a null dispatcher is
     * never fetched again.
     */
    public static Boolean initialized = false;

    public static int getStatusBarOffset() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) ShortVideoServices.getApplication().getSystemService("window")).getDefaultDisplay().getRealMetrics(dm);
        Context context = ShortVideoServices.getApplication();
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        // Example: a 2400-pixel-tall display with an 80-pixel status bar gives (int)(2400 × 0.15)
        // − 80 = 360 − 80 = 280. The result is negative when the status bar is taller than 15% of
        // the display.
        return ((int) (((double) dm.heightPixels) * 0.15d)) - statusBarHeight;
    }

    /**
     * Duration 0 is Toast.LENGTH_SHORT.
     */
    public static void showResText(@StringRes int resId) {
        showText(ShortVideoServices.getApplication().getString(resId), 0);
    }

    /**
     * show, showCenter and showToast all behave exactly like showResText; showCenter does not
     * change gravity.
     */
    public static void show(@StringRes int resId) {
        showResText(resId);
    }

    public static void showCenter(@StringRes int resId) {
        showResText(resId);
    }

    public static void showToast(@StringRes int resId) {
        showResText(resId);
    }

    public static void showText(String content, int duration) {
        if (!initialized) {
            initialized = true;
            toastDelegate = LordeRexDockerProxy.instance.docker.getLayerConfig();
        }
        // The dispatcher path comes before the looper and empty-text checks, so the dispatcher
        // receives the text even when it is empty or the thread has no looper.
        if (toastDelegate != null) {
            toastDelegate.dispatch(content, duration, null);
        } else if (Looper.myLooper() == null) {
            LogUtils2.errorDefault("没有looper的线程无法弹出toast, thread = %s", Thread.currentThread());
        } else if (TextUtils.isEmpty(content)) {
            LogUtils2.errorDefault("空信息");
        } else {
            // Cancelling the previous toast first keeps at most one toast from this class showing.
            if (currentToast != null) {
                currentToast.cancel();
            }
            // When notifications are disabled on API 28 or lower, a WindowToast is used, which
            // adds its view through the current activity's window manager. In every other case a
            // HookedToast is used.
            if (!NotificationManagerCompat.from(ShortVideoServices.getApplication()).areNotificationsEnabled() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                currentToast = new WindowToast(ShortVideoServices.getApplication());
            } else {
                currentToast = new HookedToast(ShortVideoServices.getApplication());
            }
            View view = LayoutInflater.from(ShortVideoServices.getApplication()).inflate(R.layout.layout_text_toast_new, null);
            // Gravity TOP with this y offset puts the toast about 15% of the display height down,
            // less the status bar.
            currentToast.setGravity(Gravity.TOP, 0, getStatusBarOffset());
            TextView tv = view.findViewById(R.id.tv_toast_message);
            tv.setText(content);
            // Night theme only changes the text colour, and tints the container background when
            // one is present.
            if (ShortVideoServices.getService().isNightTheme()) {
                tv.setTextColor(ContextCompat.getColor(ShortVideoServices.getApplication(), R.color.color_8A8A8A));
                View ll = view.findViewById(R.id.layout_container);
                if (ll.getBackground() != null) {
                    ll.getBackground().setTint(ContextCompat.getColor(ShortVideoServices.getApplication(), R.color.color_333333));
                }
            }
            currentToast.setDuration(duration);
            currentToast.setView(view);
            // The listener is keyed to this toast's hash code so that only this toast is cleared
            // from currentToast. The null callback means no attach result is reported.
            view.addOnAttachStateChangeListener(new ToastAttachListener(null, currentToast.hashCode()));
            currentToast.show();
        }
    }

    public static void showResAsync(int resId) {
        // subscribeOn the main thread runs ToastSubscriber.subscribe there, so showText finds a
        // looper even when this is called from a background thread.
        Observable.create(new ToastSubscriber(resId, 0)).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe();
    }
}
