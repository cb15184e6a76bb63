/*
 * Listener for the profile edit guide dialog: cancel does nothing, while confirm opens the main
 * activity using the stored context and a page record taken from it.
 */
package app.comment.helper2;

import android.content.Context;

import app.bookscore.dialog.ProfileEditGuideDialog;
import app.navigation.AppNavigator;
import app.player.callback.AppUtils;

public final class PageOpenCallback implements ProfileEditGuideDialog.Listener {
    public final Context context;

    public PageOpenCallback(Context context) {
        this.context = context;
    }

    @Override // app.bookscore.dialog.ProfileEditGuideDialog.Listener
    public void onCancel() {
    }

    @Override // app.bookscore.dialog.ProfileEditGuideDialog.Listener
    public void onConfirm() {
        AppNavigator appNavigator = AppNavigator.INSTANCE;
        Object obj = this.context;
        AppNavigator.openMainActivity(appNavigator, this.context, AppUtils.getPageRecordFromObject(obj), false, 4);
    }
}
