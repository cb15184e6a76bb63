package app.share.api;

import android.app.Activity;
import android.content.Context;

import app.share.ui.dialog.LoadingDialog;
import app.share.ui.dialog.ManagedDialog;
import app.share.ui.dialog.ShowStateChecker;
import app.share.ui.dialog.ShowStatusProvider;
import app.share.ui.dialog.ShowingCheckable;
import share.api.model.ChannelType;

/**
 * The host's share UI: the dialogs, toasts and channel icons the share flow shows. A method that
 * answers null or false leaves the flow to its built-in UI.
 */
public interface ShareDialogProvider {
    LoadingDialog getDownloadProgressDialog(Activity activity);

    ManagedDialog getShareProgressView(Activity activity);

    ShowingCheckable getShareTokenDialog(Activity activity);

    ShowStateChecker getVideoGuideDialog(Activity activity);

    ShowStatusProvider getVideoShareDialog(Context context);

    boolean showToast(Context context, int resId, int duration);

    boolean showToastWithIcon(Context context, int resId, int duration, int iconResId);

    String getShareIconText(ChannelType channel);

    int getShareIconResource(ChannelType channel);

    /** The dialog that shows a recognized share token's content; null leaves it to the built-in dialog. */
    default app.share.ui.dialog.ShareDialogHost getRecognizeTokenDialog(Activity activity, app.share.sdk.lib.core.api.model.ShareContent3 content) {
        return null;
    }
}
