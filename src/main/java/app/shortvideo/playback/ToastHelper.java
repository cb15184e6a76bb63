/*
 * Builds a loading toast from a custom layout, positioned with the status bar offset from
 * ToastUtils. It keeps the toast, its message view and its progress view in static fields so other
 * code can reach them while the view is attached. A detach listener clears those fields again.
 * toastCache and toastRecords are one shared insertion-ordered map of integer counts keyed by
 * string.
 */
package app.shortvideo.playback;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.common.toast.ToastUtils;
import app.common.toast.WindowToast;
import app.lorderex.service.ShortVideoServices;

import com.belnevio.read.component.shortvideo.impl.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ToastHelper {
    public static final ToastHelper INSTANCE = null;
    @SuppressLint({"StaticFieldLeak"})
    public static TextView messageView;
    @SuppressLint({"StaticFieldLeak"})
    public static View progressBar;
    public static Toast toast;
    /**
     * A LinkedHashMap keeps keys in insertion order; because the field is static, entries last as
     * long as the class.
     */
    public static final Map<String, Integer> toastCache = new LinkedHashMap<>();
    /**
     * The same map as toastCache: how often the resolution toast showed, by vid.
     */
    public static final Map<String, Integer> toastRecords = toastCache;

    public static final void showLoadingToast() {
        Toast toast2 = new WindowToast(ShortVideoServices.getApplication());
        toast = toast2;
        // Inflated with no parent; setView below hands the view to the toast.
        View view = LayoutInflater.from(ShortVideoServices.getApplication()).inflate(R.layout.layout_loading_toast_new, null);
        Toast toast3 = toast;
        if (toast3 != null) {
            toast3.setGravity(48, 0, ToastUtils.getStatusBarOffset());
        }
        messageView = (TextView) view.findViewById(R.id.tv_toast_message);
        progressBar = view.findViewById(R.id.progress_bar);
        Toast toast4 = toast;
        if (toast4 != null) {
            toast4.setView(view);
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewDetachedFromWindow(View v) {
                // Release the static references once the toast view is gone.
                if (toast == toast2) {
                    // Runs only when the stored toast is still the one built in this call; if a
                    // later call replaced it, the old view's detach leaves the newer fields in
                    // place.
                    toast = null;
                    progressBar = null;
                    messageView = null;
                }
            }

            @Override
            public void onViewAttachedToWindow(View v) {
            }
        });
    }
}
