/*
 * Handles the debug-entry confirm dialog. Confirming opens a debug activity looked up by class
 * name, and cancelling resumes the normal splash flow through startSplashFlow.
 */
package app.splash;

import android.content.Intent;

import app.common.ui.dialog.ConfirmDialogBuilder;

import com.fenrivel.novel.pages.splash.SplashActivity;

/**
 * Debug入口确认弹窗回调
 */
public final class DebugEntryListener implements ConfirmDialogBuilder.ConfirmCallback {

    public final SplashActivity activity;

    public DebugEntryListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // pendingStart is set before the lookup, so it stays true even when the class is missing
        // and the exception is swallowed.
        activity.pendingStart = true;
        try {
            Class<?> debugClass = Class.forName("e.books.reading.apps.worlddebug.DebugActivity");
            activity.startActivity(new Intent(activity, debugClass));
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onCancel() {
        activity.startSplashFlow();
    }
}
