/*
 * Implements DialogHost with bodies that do nothing: no sheet, confirm, navigation or report takes
 * place, and tryShow reports false.
 */
package alvenix.page.bridge.impl;

import android.app.Activity;

import org.json.JSONObject;

import alvenix.page.dialog.DialogListener;
import app.module.DialogHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActivityBridge implements DialogHost {
    /**
     * sendResult is never called, so a caller waiting on it gets no result.
     */
    public void showSheet(Activity activity, JSONObject options, Function1<? super Integer, Unit> sendResult) {
    }

    /**
     * Returns false without calling onExit, so the caller learns nothing was shown.
     */
    @Override
    public boolean tryShow(Activity activity, Function0<Unit> onExit) {
        return false;
    }

    @Override
    public void showConfirm(Activity activity, String pageName, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
    }

    @Override
    public void navigate(Activity activity, String data, String title, DialogListener listener) {
    }

    @Override
    public void report(String taskName, String pageName, boolean manual, DialogListener listener, boolean flag, JSONObject params) {
    }
}
