/*
 * Reacts to a reader guide's show and dismiss events on behalf of the menu dialog.
 */
package app.reader.menu.download;

import android.content.SharedPreferences;

import app.player.callback.AppUtils;
import app.reader.menu.ReaderMenuView;

import com.fenrivel.novel.feature.bookreader.guide.ReaderGuideViewBase;
import com.fenrivel.novel.feature.bookreader.menu.ReaderMenuDialog;

public final class GuideCallback implements ReaderGuideViewBase.GuideListener {

    public final ReaderMenuDialog dialog;

    public final Runnable onDismiss;

    public final boolean firstEnter;

    public GuideCallback(ReaderMenuDialog dialog, Runnable onDismiss, boolean firstEnter) {
        this.dialog = dialog;
        this.onDismiss = onDismiss;
        this.firstEnter = firstEnter;
    }

    @Override
    public void onGuideShown() {
        // The popup menu view is only shown alongside a guide that is not the first-entry one.
        // dialog.isDebugMode is set to the inverse of firstEnter on every show.
        if (!firstEnter) {
            ReaderMenuView menuView = dialog.readerContext3.popupManager;
            if (menuView != null) {
                menuView.onShow();
            }
        }
        dialog.isDebugMode = !firstEnter;
    }

    @Override
    public void onGuideDismissed() {
        // On dismissal, "is_first_enter" is stored as false in the "first_enter_reader" prefs
        // through an asynchronous apply. The caller's onDismiss then runs, and after it the
        // underline guide is refreshed.
        SharedPreferences firstEnter = AppUtils.getPublicPrefs(dialog.getOwnerActivity(), "first_enter_reader");
        firstEnter.edit().putBoolean("is_first_enter", false).apply();
        onDismiss.run();
        dialog.updateUnderlineGuide();
    }
}
