/*
 * Shows toasts through a dialog provider. The session's dialogFactory is tried first, and the
 * provider loaded from ServiceRegistry is used when the factory is absent or returns false.
 */
package share.sdk.util;

import android.content.Context;

import app.session.AppSession;
import app.share.api.ShareDialogProvider;
import share.manager.token.ServiceRegistry;

public class ToastUtils {

    public static boolean toastEnabled;

    /**
     * 通过DialogProvider去显示Toast
     * 如果DialogProvider支持设置Toast，则使用DialogProvider提供的Toast。
     */

    public static void showToast(Context context, int resId, int duration) {
        // A null context shows nothing.
        if (null == context) {
            return;
        }

        ShareDialogProvider factory = AppSession.Holder.instance.dialogFactory;
        if (factory != null) {
            // A true return means the factory showed the toast itself, so the fallback is skipped.
            if (factory.showToast(context, resId, duration)) {
                return;
            }
        }

        // The fallback's return value is ignored, and if no provider loads, no toast is shown.
        ShareDialogProvider fff = ServiceRegistry.loadUiConfig();
        if (fff != null) {
            fff.showToast(context,resId,duration);
        }
    }


    /**
     * 通过DialogProvider去显示带有图标的Toast
     * 如果DialogProvider支持设置Toast，则使用DialogProvider提供的Toast。
     */
    public static void showToastWithIcon(Context context, int resId, int duration, int iconResId) {
        if (null == context) {
            return;
        }

        // Same order as in showToast, passing the icon resource to whichever provider handles the
        // toast.
        ShareDialogProvider factory = AppSession.Holder.instance.dialogFactory;
        if (factory != null) {
            if (factory.showToastWithIcon(context, resId, duration, iconResId)) {
                return;
            }
        }

        ShareDialogProvider fff = ServiceRegistry.loadUiConfig();
        if (fff != null) {
            fff.showToastWithIcon(context,resId,duration,iconResId);
        }
    }
}
