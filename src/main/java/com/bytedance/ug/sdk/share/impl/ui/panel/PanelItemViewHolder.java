/*
 * Holds one share panel cell and finds its icon and text views once at creation, so each bind
 * reuses them.
 */
package com.bytedance.ug.sdk.share.impl.ui.panel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.share_ui.R;

public class PanelItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView textView;
    public PanelItemViewHolder(View itemView) {
        super(itemView);
        // Either field is null if the inflated layout has no view with that id.
        this.iconView = itemView.findViewById(R.id.icon);
        this.textView = itemView.findViewById(R.id.text);
    }

}
