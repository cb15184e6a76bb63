/*
 * Opens a WebViewDialog over the current WebViewActivity, using a schema from the page, as a
 * synchronous bridge call. The dialog is added full-size to the activity's content view, shown by
 * a posted task, and stored on the activity. The call returns success in every case, even when the
 * host activity is not a WebViewActivity and nothing is shown.
 */
package app.bridge.module;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.util2.AppUtils;
import app.webview.dialog.WebViewDialogShowTask;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.pages.webview.WebViewActivity;
import com.fenrivel.novel.widget.webview.WebViewDialog;

import org.json.JSONObject;

public final class WebViewDialogBridgeMethods {
    public static final WebViewDialogBridgeMethods INSTANCE = new WebViewDialogBridgeMethods();

    @BridgeMethod(privilege = "protected", sync = "SYNC", value = "openWebViewDialog")
    public final BridgeResult open(@BridgeContext IBridgeContext context, @BridgeParam("__all_params__") JSONObject content) {
        WebViewActivity webViewActivity;
        String schema = AppUtils.optStringFromBridge(context, "bridgeContext", content, "content", "schema");
        Activity activity = context.getActivity();
        // Only a WebViewActivity can host the dialog, because the new dialog is stored in that
        // activity's webViewDialog field.
        if (activity instanceof WebViewActivity) {
            webViewActivity = (WebViewActivity) activity;
        } else {
            webViewActivity = null;
        }
        if (webViewActivity != null) {
            WebViewDialog webViewDialog = new WebViewDialog(webViewActivity, schema, null, 0);
            Activity activity2 = AppUtils.getActivity(webViewDialog.getContext());
            ViewGroup viewGroup = null;
            Window window = activity2 == null ? null : activity2.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // Looks up the content container under the window's decor view; a missing
                    // window, or a view of another type, leaves viewGroup null and the add is
                    // skipped.
                    viewGroup = (ViewGroup) decorView.findViewById(16908290);
                }
                if (!(viewGroup instanceof ViewGroup)) {
                    viewGroup = null;
                }
            }
            if (viewGroup != null) {
                boolean notAdded = true;
                // Prevents adding the same view to this container twice, which addView would
                // reject because the view would already have a parent.
                if (viewGroup.indexOfChild(webViewDialog) != -1) {
                    notAdded = false;
                }
                if (notAdded) {
                    viewGroup.addView(webViewDialog, new ViewGroup.LayoutParams(-1, -1));
                }
            }
            // Showing is posted to the dialog's queue so it runs after the view is attached; any
            // dialog reference the activity held before is then overwritten.
            webViewDialog.post(new WebViewDialogShowTask(webViewDialog));
            webViewActivity.webViewDialog = webViewDialog;
        }
        return BridgeResult.Companion.createSuccessResult(null, "success");
    }
}
