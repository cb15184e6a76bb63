/*
 * Declares module operations; the default methods add alternative names that forward straight to
 * them, dropping any argument the target does not take.
 */
package app.module;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.report2.PageRecorder;

import com.fenrivel.baselib.base.AbsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ModuleHost {
    Object getData();

    boolean isEnabled();

    void onCreateView(FragmentActivity activity);

    void showDialog(Context context, String url, PageRecorder report);

    boolean isFragmentVisible(Fragment fragment);

    void onDestroy(FragmentActivity activity);

    void onResume(Activity activity);

    AbsFragment getFragment();

    void openPage(Activity activity, int params);

    String getTitle();

    boolean checkLogin(Activity activity, Function0<Unit> call);

    void openUrl(Context context, String url);

    // The names the main activity uses for the task tab.
    default boolean isTaskFragment(Fragment fragment) {
        // Answers from isFragmentVisible, so the fragment counts as the task tab exactly when that
        // method says so.
        return isFragmentVisible(fragment);
    }

    default AbsFragment createTaskFragment() {
        // Returns getFragment's result as is; whether that fragment is new or reused is decided by
        // the implementation.
        return getFragment();
    }

    default void onMainResume(Activity activity, int currentTab) {
        // currentTab is ignored; onResume runs for every tab.
        onResume(activity);
    }

    // The names the mine page uses for its gold-coin entrance.
    default boolean isMetabEnabled() {
        return isEnabled();
    }

    default void openPageByUrl(Context context, String url) {
        openUrl(context, url);
    }

    /**
     * Same as openPageByUrl: both forward to openUrl with identical arguments.
     */
    default void openGoldCoinPage(Context context, String url) {
        openUrl(context, url);
    }
}
