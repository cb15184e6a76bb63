package app.image;

import androidx.annotation.StringRes;

/**
 * ToastUtils under the name some callers use; showToast shows a string resource.
 */
public class ToastHelper extends ToastUtils {
    public static void showToast(@StringRes int resId) {
        showResToast(resId);
    }

    public static void showToast(String message) {
        showTextToast(message);
    }
}
