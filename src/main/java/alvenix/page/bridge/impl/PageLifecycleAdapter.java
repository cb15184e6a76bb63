/*
 * Implements ListHost with every callback empty, so binding, scrolling, messages, visibility,
 * refresh and item changes are accepted and ignored.
 */
package alvenix.page.bridge.impl;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import app.module.ListHost;

public final class PageLifecycleAdapter implements ListHost {
    @Override
    public void onBind(Activity activity) {

    }

    @Override
    public void onScroll(Activity activity, RecyclerView recyclerView, int event) {
    }

    @Override
    public void onMessage(Activity activity, String event) {

    }

    @Override
    public void onVisibility(boolean visible, Activity activity) {

    }

    @Override
    public void onRefresh(Activity activity) {

    }

    /**
     * pos and size are not checked, so any values pass.
     */
    @Override
    public void onItemChanged(int pos, int size) {

    }
}
