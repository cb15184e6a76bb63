/*
 * Forwards a tap on one share-panel item to the adapter's ActionDialogListener, passing the
 * holder's item view, true and the tapped ShareItem. The click is reported to ClickAgent first.
 * The listener is read at click time, so if none is set nothing happens. An Exception it throws is
 * printed rather than propagated to the click handler.
 */
package app.share;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.base.share.panel.SharePanelAdapter;

import share.api.panel.ShareItem;
import share.panel.ActionDialog;

public final class SharePanelClickListener implements View.OnClickListener {
    public final SharePanelAdapter adapter;
    public final SharePanelAdapter.SharePanelViewHolder holder;
    public final ShareItem shareItem;

    public SharePanelClickListener(SharePanelAdapter adapter, SharePanelAdapter.SharePanelViewHolder holder, ShareItem shareItem) {
        this.adapter = adapter;
        this.holder = holder;
        this.shareItem = shareItem;
    }

    @Override
    public final void onClick(View it) {
        ClickAgent.onClick(it);
        try {
            ActionDialog.ActionDialogListener listener = adapter.listener;
            if (listener != null) {
                listener.onItemClick(holder.itemView, true, shareItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
