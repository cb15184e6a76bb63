/*
 * Supplies the host's UI styling for the bridge: a native AlertDialog built from a DialogBuilder,
 * a toast, and loading indicators that act only when the container's Context leads to a
 * SparkActivity. showLoading and hideLoading run the same search, unwrapping ContextWrapper layers
 * until an Activity turns up, and differ only in the call they make on the SparkActivity.
 * showActionSheet does nothing beyond its null checks.
 */
package app.bridge.depend;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import app.image.ToastUtils;

import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.ies.xbridge.base.runtime.depend.ActionSheetBuilder;
import com.bytedance.ies.xbridge.base.runtime.depend.DialogBuilder;
import com.bytedance.ies.xbridge.base.runtime.depend.IHostStyleUIDepend;
import com.bytedance.ies.xbridge.base.runtime.depend.ShowActionSheetListener;
import com.bytedance.ies.xbridge.base.runtime.depend.ToastBuilder;

import kotlin.jvm.internal.Intrinsics;

/**
 * 样式相关
 */
public final class StyleUiDependImpl implements IHostStyleUIDepend {
    @Override
    public Boolean showActionSheet(ActionSheetBuilder actionSheetBuilder, ShowActionSheetListener showActionSheetListener) {
        // Throws if either argument is null; otherwise the answer is a null Boolean, neither true
        // nor false.
        Intrinsics.checkParameterIsNotNull(actionSheetBuilder, "actionSheetBuilder");
        Intrinsics.checkParameterIsNotNull(showActionSheetListener, "showActionSheetListener");
        return null;
    }

    @Override
    public Boolean showDialog(DialogBuilder dialogBuilder) {
        Intrinsics.checkNotNullParameter(dialogBuilder, "dialogBuilder");
        // Each builder field goes straight to AlertDialog.Builder, so null titles, button texts or
        // listeners are handled however that builder handles them.
        AlertDialog dialog =
                new AlertDialog.Builder(dialogBuilder.getContext())
                        .setTitle(dialogBuilder.getTitle())
                        .setMessage(dialogBuilder.getMessage())
                        .setPositiveButton(dialogBuilder.getPositiveBtnText(), dialogBuilder.getPositiveClickListener())
                        .setNegativeButton(dialogBuilder.getNegativeBtnText(), dialogBuilder.getNegativeClickListener())
                        .setOnCancelListener(dialogBuilder.getCancelListener())
                        .create();
        dialog.setCanceledOnTouchOutside(dialogBuilder.getCancelOnTouchOutside());
        dialog.show();
        // The answer is true for every dialog that reaches show, whatever the user later picks.
        return true;
    }

    @Override
    public Boolean showLoading(b.a.a.b.m.a.b.e_2 params, b.a.a.b.s.b.c containerContext) {
        Intrinsics.checkNotNullParameter(params, "params");
        // False comes back when the container context, its Context or any Activity is missing, or
        // when the Activity found is not a SparkActivity.
        if (containerContext != null) {
            Context context = containerContext.a(Context.class);
            if (context != null) {
                Activity activity = null;
                // 沿 ContextWrapper 链查找宿主 Activity
                while (context != null) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                    // Example: a ContextThemeWrapper around an Activity is unwrapped once and the
                    // Activity is found on the next pass; a Context that is not a wrapper logs a
                    // warning and stops the search with no Activity.
                    if (context instanceof ContextWrapper) {
                        context = ((ContextWrapper) context).getBaseContext();
                    } else {
                        Log.w("ViewUtils", "find non-ContextWrapper in view: " + context);
                        break;
                    }
                }
                if (activity == null) {
                    return false;
                }
                // A finishing SparkActivity still counts as handled and gives true, but the call
                // on it is skipped.
                if (activity instanceof SparkActivity) {
                    if (!activity.isFinishing()) {
                        ((SparkActivity) activity).e();
                    }
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public Boolean hideLoading(b.a.a.b.m.a.b.c params, b.a.a.b.s.b.c containerContext) {
        Intrinsics.checkNotNullParameter(params, "params");
        if (containerContext != null) {
            Context context = containerContext.a(Context.class);
            if (context != null) {
                Activity activity = null;
                // 沿 ContextWrapper 链查找宿主 Activity
                while (context != null) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                    if (context instanceof ContextWrapper) {
                        context = ((ContextWrapper) context).getBaseContext();
                    } else {
                        Log.w("ViewUtils", "find non-ContextWrapper in view: " + context);
                        break;
                    }
                }
                if (activity == null) {
                    return false;
                }
                // Same rules as showLoading: true for any SparkActivity, with params.a passed
                // along only while the Activity is not finishing.
                if (activity instanceof SparkActivity) {
                    if (!activity.isFinishing()) {
                        ((SparkActivity) activity).O(params.a);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Boolean showToast(ToastBuilder toastBuilder) {
        Intrinsics.checkNotNullParameter(toastBuilder, "toastBuilder");
        String text = toastBuilder.getMessage();

        // A null message becomes an empty string so the toast call always gets text.
        if (text == null) {
            text = "";
        }
        Integer duration = toastBuilder.getDuration();
        // A null duration is sent as 0, the third argument is always null, and the result is
        // always true.
        ToastUtils.showToastInternal(
                text,
                duration != null ? duration.intValue() : 0, null);

        return true;
    }
}
