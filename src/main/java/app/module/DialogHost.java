/*
 * Declares dialog operations and adds default methods that forward caller-facing names to them
 * without extra logic.
 */
package app.module;

import android.app.Activity;

import org.json.JSONObject;

import alvenix.page.dialog.DialogListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface DialogHost {
    void report(String eventName, String text, boolean isPopCancel, DialogListener recorder, boolean isFullScreen, JSONObject args);

    boolean tryShow(Activity activity, Function0<Unit> call);

    void showSheet(Activity activity, JSONObject option, Function1<? super Integer, Unit> result);

    void navigate(Activity activity, String id, String title, DialogListener listener);

    void showConfirm(Activity activity, String title, Function0<Unit> ok, Function0<Unit> cancel);

    // The names the service's callers use for the operations above.
    default void tryShowDialog(String eventName, String text, boolean isPopCancel, DialogListener recorder, boolean isFullScreen, JSONObject args) {
        // This six-argument overload forwards to report, not tryShow; Java picks between the two
        // tryShowDialog overloads by their parameter lists.
        report(eventName, text, isPopCancel, recorder, isFullScreen, args);
    }

    default boolean tryShowDialog(Activity activity, Function0<Unit> call) {
        return tryShow(activity, call);
    }

    default void showFissionNotifyDialog(Activity activity, JSONObject option, Function1<? super Integer, Unit> result) {
        // The result callback is passed through untouched, so it receives whatever Integer
        // showSheet hands it.
        showSheet(activity, option, result);
    }

    default void showDetainmentFinishDialog(Activity activity, String title, Function0<Unit> ok, Function0<Unit> cancel) {
        // ok and cancel reach showConfirm in the same order; swapping them here would swap the
        // callbacks.
        showConfirm(activity, title, ok, cancel);
    }
}
