/*
 * Shows custom-layout toasts while keeping at most one of them current, through the static
 * currentToast. The show methods here end in showToastInternal, which needs a Looper on the
 * calling thread. It cancels any previous toast, inflates layout_text_toast with the message,
 * shows it along the bottom edge and reports attach and detach to an optional
 * ToastVisibilityListener. The Async methods run that call on the Android main-thread scheduler,
 * so they can be started from any thread. delayDismissTask's onEmpty cancels the current toast,
 * and it is removed from the task center whenever a toast view detaches.
 */
package app.image;

import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.bytedance.baselib.R;
import com.fenrivel.baselib.base.BaseApplication;

import app.common.ui.HookedToast;
import app.util2.AppUtils;
import app.rx.main.FallbackObserver;
import app.task.TaskCenterProxy;
import io.reactivex.Observable;

public class ToastUtils {
    /**
     * Replaced on every show after the previous toast is cancelled. The field is static and not
     * synchronised.
     */
    public static Toast currentToast;
    /**
     * Its onEmpty cancels whichever toast is current when it runs, which may be a later toast than
     * the one showing when it was scheduled.
     */
    public static final FallbackObserver<String> delayDismissTask = new FallbackObserver<String>("ToastUtils-delay-dismiss") {
        @Override
        public void onEmpty() {
            if (currentToast != null) {
                currentToast.cancel();
            }
        }
    };

    public static void showResToast(@StringRes int resId) {
        // getString throws Resources.NotFoundException for an unknown id, so the toast is never
        // shown in that case.
        String string = BaseApplication.getAppContext().getString(resId);
        showToastInternal(string, Toast.LENGTH_SHORT, null);
    }

    public static void showTextToast(String message) {
        showToastInternal(message, Toast.LENGTH_SHORT, null);
    }

    public static void showResToastAsync(int resId) {
        // The toast is shown on the thread of the io.reactivex.android.schedulers.AndroidSchedulers.mainThread() scheduler. If that thread has no
        // Looper, showToastInternal only logs.
        Observable.create(new ToastResSubscriber(resId, Toast.LENGTH_SHORT))
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe();
    }

    public static void showTextToastAsync(String message) {
        // The same as showResToastAsync, but with literal text. The returned Disposable is not
        // kept.
        Observable.create(new ToastTextSubscriber(message, Toast.LENGTH_SHORT))
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Receives true when a toast's view is attached to a window and false when it is detached.
     */
    public interface ToastVisibilityListener {
        public void onVisibilityChanged(boolean visible);
    }

    public static void showToast(@StringRes int resId) {
        showResToast(resId);
    }

    public static void showToast(String message) {
        showTextToast(message);
    }

    public static void show(@StringRes int resId) {
        showResToast(resId);
    }

    public static void showResToast2(@StringRes int resId) {
        showResToast(resId);
    }

    public static void showToastRes(@StringRes int resId) {
        showResToast(resId);
    }

    public static void showById(@StringRes int resId) {
        showResToast(resId);
    }

    public static void showToastText(String message) {
        showTextToast(message);
    }

    /** A short toast of message. */
    public static void showText(String message) {
        showTextToast(message);
    }

    public static void showText(String message, int duration) {
        showToastInternal(message, duration, null);
    }

    public static void showLongToast(String message, int duration, ToastVisibilityListener listener) {
        showToastInternal(message, duration, listener);
    }

    /** showToastInternal under the name the weak-network toast calls it by. */
    public static void showToast(String message, int duration, ToastVisibilityListener listener) {
        showToastInternal(message, duration, listener);
    }

    public static void showToastInternal(String message, int duration, final ToastVisibilityListener listener) {
        // A Toast needs a Looper on the calling thread. Without one, nothing is shown and only an
        // error is logged.
        if (Looper.myLooper() == null) {
            LogUtils2.errorLogAlt(LogUtils2.TAG, "没有looper的线程无法弹出toast, thread = %s", Thread.currentThread());
            return;
        }
        // Cancelling the previous toast first means rapid calls replace each other rather than
        // queue up.
        if (currentToast != null) {
            currentToast.cancel();
        }
        // Each call builds a new HookedToast with a freshly inflated view, so no view is shared
        // between toasts.
        currentToast = new HookedToast(BaseApplication.getAppContext());
        int layoutId = R.layout.layout_text_toast;
        View view = LayoutInflater.from(BaseApplication.getAppContext())
                .inflate(layoutId, null);
        TextView contentTextView = view.findViewById(R.id.tv_toast_message);
        contentTextView.setText(message);
        currentToast.setDuration(duration);
        // The toast spans the screen width at the bottom, raised 114 dp. At a density of 3.0 that
        // is about 342 px, subject to how dpToPx rounds.
        currentToast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, AppUtils.dpToPx(BaseApplication.getAppContext(), 114.0F));
        currentToast.setView(view);
        // Visibility is tracked through the custom view's window attachment, so the listener fires
        // when the view really appears and disappears.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onVisibilityChanged(true);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // On detach, any pending delayed dismiss is removed from the task center before
                // the listener is told.
                TaskCenterProxy.InstanceHolder.INSTANCE.delegate.removeFuture(delayDismissTask);
                if (listener != null) {
                    listener.onVisibilityChanged(false);
                }
            }
        });
        currentToast.show();

    }

}
