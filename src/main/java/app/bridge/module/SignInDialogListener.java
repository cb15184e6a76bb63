/*
 * Reports the dismissal of the seven-day sign-in dialog to the web page that requested it. On
 * dismiss it first completes the pending bridge call with {"dialog_status": 1}. It then fires an
 * "onDialogDismiss" JS event naming the dialog and the originating bridge method. Showing the
 * dialog sends nothing.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import app.player.callback.AppUtils;
import alvenix.page.dialog.DialogListener;

import org.json.JSONObject;

public final class SignInDialogListener implements DialogListener {
    private final IBridgeContext bridgeContext;

    public SignInDialogListener(IBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
        try {
            JSONObject dialogState = new JSONObject();
            dialogState.put("dialog_status", 1); // 1 - dialog is close
            bridgeContext.callback(BridgeResult.Companion.createSuccessResult(dialogState, "dialog close"));

            JSONObject dismissMapJson = new JSONObject();
            dismissMapJson.put("name", "newbie_7day_sign_in");
            dismissMapJson.put("from", "alvenixShowSevenDaysSignInDialog");
            AppUtils.sendJsEvent(bridgeContext, "onDialogDismiss", dismissMapJson, null, 4);
        } catch (Throwable e) {
            // Errors from building the JSON or from sending are passed on to whoever invoked
            // onDismiss rather than swallowed here.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
