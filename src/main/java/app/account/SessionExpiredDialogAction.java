/*
 * An Rx action that tells the user the account session has expired. It shows a confirm dialog on
 * the most recently recorded activity, and its confirm button goes to
 * SessionExpiredConfirmListener with the same action key. With no activity, it only removes that
 * key's entry from ClickObservables.
 */
package app.account;

import android.app.Activity;
import android.text.TextUtils;

import app.activity.ActivityRecordManager;
import app.common.ui.dialog.ConfirmDialogBuilder;
import app.image.ClickObservables;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Action;

public final class SessionExpiredDialogAction implements Action {
  @Override
  public final void run() {
    Activity activity = ActivityRecordManager.getInstance().getLastActivity();
    if (activity == null) {
      // No activity to show the dialog on: drop the pending subscription
      if (!TextUtils.isEmpty(action)) {
        ClickObservables.disposableMap.remove(action);
      }
      return;
    }
    ConfirmDialogBuilder builder = new ConfirmDialogBuilder(activity);
    builder.setTitle(R.string.settings_account_expired);
    // Touching outside does not close the dialog, so the user has to choose cancel or confirm.
    builder.canceledOnTouchOutside = false;
    builder.setCancelText(R.string.common_cancel);
    // The listener gets both the key and this activity, so confirming clears the same entry and
    // starts the screens from this activity.
    builder.setConfirmButton(R.string.common_confirm,
        new SessionExpiredConfirmListener(action,
            activity));
    builder.show();
  }

  private final String action;

  public SessionExpiredDialogAction(String action) {
    this.action = action;
  }
}
