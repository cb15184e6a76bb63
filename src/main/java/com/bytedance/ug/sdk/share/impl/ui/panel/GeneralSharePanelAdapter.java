/*
 * Shows share items in a RecyclerView, one inflated cell each. A throttled tap on a cell is
 * forwarded to the dialog listener together with that cell's item. Binding takes the icon from a
 * resource id or, failing that, loads it from a URL through the app session's image loader. Text
 * comes from a resource id or a plain string. Clicks depend on binding: each bound cell's view is
 * tagged with its holder, and the click listener reads that tag to find the position and look up
 * the item.
 */
package com.bytedance.ug.sdk.share.impl.ui.panel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import share.api.model.ShareContent2;
import share.api.panel.PanelContent;
import share.api.panel.ShareItem;
import app.session.AppSession;
import share.panel.ActionDialog;
import share.panel.PanelItemImageCallback;
import share.panel.SharePanelController.ShareDialogCallback;
import share.ui.click.ThrottledClickListener;

import com.bytedance.share_ui.R;

import java.util.ArrayList;
import java.util.List;

public class GeneralSharePanelAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own list: the constructor copies the elements in, so later changes to the
     * caller's list do not reach it.
     */
    public List<ShareItem> items = new ArrayList<>();
    public Context context;
    public ShareContent2 config;
    public ActionDialog.ActionDialogListener actionListener;
    public LayoutInflater inflater;

    /**
     * One listener is shared by every cell. It reads the holder from the view tag set in
     * onBindViewHolder, so a view that was never bound is ignored.
     */
    public ThrottledClickListener itemClickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View v) {
            Object obj = v.getTag();
            if (!(obj instanceof PanelItemViewHolder)) {
                return;
            }
            // The layout position can be -1 (NO_POSITION) while layout is changing. getItemAt then
            // returns null, and the listener still receives that null item.
            int pos = ((PanelItemViewHolder) obj).getLayoutPosition();
            ShareItem item = getItemAt(pos);
            // The stored listener must be a ShareDialogCallback; the cast throws for any other
            // ActionDialogListener.
            if (actionListener != null) {
                ((ShareDialogCallback) actionListener).onItemClick(v, true, item);
            }
        }
    };

    /**
     * Both defaultItems and panelConfig must be non-null: the list is asked isEmpty() and the
     * content is read from panelConfig.shareContent.
     */
    public GeneralSharePanelAdapter(Context context, List<ShareItem> defaultItems,
                                    PanelContent panelConfig, ActionDialog.ActionDialogListener actionDialogListener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        context.getResources();
        if (!defaultItems.isEmpty()) {
            this.items.addAll(defaultItems);
        }

        // The default content built here is replaced by the panel config's content below.
        if (this.config == null) {
            ShareContent2 defaultConfig = new ShareContent2(null);
            this.config = defaultConfig;
        }
        this.config = panelConfig.shareContent;
        new ArrayList<>();
        this.actionListener = actionDialogListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PanelItemViewHolder panelHolder = (PanelItemViewHolder) holder;
        ShareItem item = getItemAt(position);
        if (item != null) {
            // An icon id of 0 means none, so the URL is tried next. If both are missing, the icon
            // view keeps whatever the recycled holder showed before.
            if (item.getIconResId() != 0) {
                panelHolder.iconView.setImageDrawable(ContextCompat.getDrawable(context, item.getIconResId()));
            } else if (!TextUtils.isEmpty(item.getIconUrl())) {
                String iconUrl = item.getIconUrl();
                // The image arrives through PanelItemImageCallback, which is given this adapter
                // and the holder; this method sets no drawable on this path.
                AppSession.instance.loadImage(iconUrl, new PanelItemImageCallback(this, panelHolder));
            }
            // Text ids must be above 0, while icon ids only need to be non-zero. With neither, the
            // text view keeps its previous text.
            if (item.getTextResId() > 0) {
                panelHolder.textView.setText(item.getTextResId());
            } else if (!TextUtils.isEmpty(item.getText())) {
                panelHolder.textView.setText(item.getText());
            }
            // This tag is what lets itemClickListener resolve which position was tapped.
            panelHolder.itemView.setTag(panelHolder);
            // Reset before bindView, so an alpha that an item sets there does not carry over to
            // the next item bound to this recycled view.
            panelHolder.itemView.setAlpha(1.0f);
            // Runs last, so the item can override the icon, text and alpha set above.
            item.bindView(panelHolder.itemView, panelHolder.iconView, panelHolder.textView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent);
    }


    /**
     * Bounds-checked lookup: a position below 0, or at or past the size (for example 5 in a 5-item
     * list), gives null instead of an exception.
     */
    public ShareItem getItemAt(int position) {
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public PanelItemViewHolder createItemViewHolder(ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.share_sdk_detail_more_item, parent, false);
        // The listener is attached once, when the view is created, and stays through recycling;
        // binding only refreshes the tag.
        itemView.setOnClickListener(itemClickListener);
        return new PanelItemViewHolder(itemView);
    }

}
