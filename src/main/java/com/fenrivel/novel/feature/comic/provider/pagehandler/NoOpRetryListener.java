/*
 * Error-click listener whose retry does nothing, used as a default through its shared instance.
 */
package com.fenrivel.novel.feature.comic.provider.pagehandler;

import com.fenrivel.baselib.widget.CommonLayout;

public final class NoOpRetryListener implements CommonLayout.OnErrorClickListener {
    public static final NoOpRetryListener instance = new NoOpRetryListener();

    @Override // com.fenrivel.baselib.widget.CommonLayout.OnErrorClickListener
    public final void onRetryClick() {
    }
}
