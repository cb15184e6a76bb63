/*
 * Shows a native confirm dialog for a web page through the "showAlert" bridge call. The JSON
 * arguments are bound to ShowAlertDialogParams and copied onto a ConfirmDialogBuilder, which is
 * built for the activity behind the calling WebView and shown before the method returns. Button
 * taps reach the page later through the left and right click listeners, which hold both the parsed
 * params and the bridge context.
 */
package app.bridge.module;

import android.app.Activity;
import android.webkit.WebView;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;

import app.common.ui.dialog.ConfirmDialogBuilder;
import app.hybrid.bridge.button.LeftButtonClickListener;
import app.hybrid.bridge.button.RightButtonClickListener;
import app.jsbridge.model.ShowAlertDialogParams;
import app.player.callback.AppUtils;

import org.json.JSONObject;

public final class AlertModule {
    public static final AlertModule instance = new AlertModule();

    @BridgeMethod( value = "showAlert", privilege = "protected", sync = "SYNC" )
    public final BridgeResult showAlert(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__")
    JSONObject content) {
        // The whole argument object is parsed again from its string form, so any key absent from
        // the JSON leaves the matching field at its default.
        ShowAlertDialogParams showAlertDialogParams = BridgeJson.fromJson(content.toString(), ShowAlertDialogParams.class);

        WebView webView = bridgeContext.getWebView();
        // Without a WebView the activity lookup is handed a null context instead of failing at
        // this point.
        Activity activity = AppUtils.getActivity(webView != null ? webView.getContext() : null);
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(activity);
        builder.title = showAlertDialogParams.title;
        builder.message = showAlertDialogParams.message;
        // Only the exact value 1 changes the message gravity; any other value keeps the builder's
        // default.
        if (showAlertDialogParams.isDetailLeftAlignment == 1) {
            builder.gravity = 8388611;
        }
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.showCloseIcon = showAlertDialogParams.showClose;
        ShowAlertDialogParams.ButtonBean buttonBean = showAlertDialogParams.actions;
        String text;
        ShowAlertDialogParams.ActionBean actBean;
        // The left action fills the builder's cancel slot and the right action below fills its
        // confirm slot; a missing actions object or a missing side leaves that button unset.
        if (buttonBean != null) {
            ShowAlertDialogParams.ActionBean leftAction = buttonBean.left;
            if (leftAction != null) {
                actBean = leftAction;
                text = actBean.text;
                LeftButtonClickListener it = new LeftButtonClickListener(showAlertDialogParams, bridgeContext);
                builder.cancelText = text;
                builder.cancelListener = it;
                // The action's type value is passed through unchanged as the button colour.
                builder.cancelColor = actBean.type;
            }
        }

        if (buttonBean != null) {
            ShowAlertDialogParams.ActionBean rightAction = buttonBean.right;
            if (rightAction != null) {
                actBean = rightAction;
                text = actBean.text;
                RightButtonClickListener it = new RightButtonClickListener(showAlertDialogParams, bridgeContext);
                builder.confirmText = text;
                builder.confirmListener = it;
                builder.confirmColor = actBean.type;
            }
        }

        builder.show();
        // Success is returned as soon as the dialog is shown, not when the user chooses; the
        // choice reaches the page only through the listeners.
        return BridgeResult.Companion.createSuccessResult(null, "success");
    }
}
