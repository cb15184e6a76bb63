package lib.core.share.sdk.panel.api.provider;

import android.app.Activity;

import share.panel.ActionDialog;

/**
 * Gives the share panel to show in an activity; null leaves the choice to the next provider.
 */
public interface ShareDialogProvider {
    ActionDialog getSharePanel(Activity activity);
}
