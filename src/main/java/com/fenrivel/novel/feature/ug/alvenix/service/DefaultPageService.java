/*
 * ModuleHost for when the task module is absent: it reports an empty title, a disabled state, no
 * data and an invisible fragment, and its page, dialog and URL calls do nothing. getFragment
 * builds a new placeholder fragment on each call, so a caller that needs one instance must keep
 * it.
 */
package com.fenrivel.novel.feature.ug.alvenix.service;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.module.ModuleHost;
import app.report2.PageRecorder;

import com.fenrivel.baselib.base.AbsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultPageService implements ModuleHost {
    public DefaultPageService() {
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public AbsFragment getFragment() {
        return new DefaultPageService$getTaskTabFragment$1();
    }

    @Override
    public void openPage(Activity activity, int type) {
        // Only activity is checked; the type is ignored.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onCreateView(FragmentActivity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onDestroy(FragmentActivity activity) {
    }

    @Override
    public boolean isFragmentVisible(Fragment fragment) {
        // False for any fragment, including one that getFragment returned.
        return false;
    }

    @Override
    public Object getData() {
        return null;
    }

    @Override
    public void showDialog(Context context, String url, PageRecorder recorder) {
    }

    @Override
    public boolean checkLogin(Activity activity, Function0<Unit> onCloseClickListener) {
        // Returns false without calling onCloseClickListener, which must still be non-null;
        // activity may be null.
        Intrinsics.checkNotNullParameter(onCloseClickListener, "onCloseClickListener");
        return false;
    }

    @Override
    public void openUrl(Context context, String schema) {
    }
}
