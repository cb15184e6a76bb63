/*
 * Handles a tap on a bottom share-panel cell. It reports the click to ClickAgent and requires a
 * non-null ShareState. It then passes the state to the adapter's resultCallback if one is set, and
 * finally dismisses the adapter's dialog if one is set.
 */
package com.fenrivel.novel.base.share.panel;

import android.view.View;

import app.share.ResultCallback;
import app.share.ShareState;
import share.panel.ActionDialog;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

import java.util.Objects;

public final class SharePanelBottomClickListener implements View.OnClickListener {
    public final ShareState shareState;

    public final SharePanelBottomAdapter.SharePanelBottomViewHolder viewHolder;

    public final int position;
    public final SharePanelBottomAdapter adapter;

    public SharePanelBottomClickListener(ShareState shareState, SharePanelBottomAdapter.SharePanelBottomViewHolder sharePanelBottomViewHolder, int i, SharePanelBottomAdapter sharePanelBottomAdapter) {
        this.shareState = shareState;
        this.viewHolder = sharePanelBottomViewHolder;
        this.position = i;
        this.adapter = sharePanelBottomAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        // A null state throws here, before any callback or dismissal.
        Objects.requireNonNull(this.shareState);
        ResultCallback resultCallback = this.adapter.resultCallback;
        if (resultCallback != null) {
            resultCallback.onResult(this.shareState);
        }
        // Dismissal comes after the callback, so the callback runs while the dialog is still
        // showing.
        ActionDialog actionDialog = this.adapter.dialog;
        if (actionDialog != null) {
            actionDialog.dismiss();
        }
    }
}
