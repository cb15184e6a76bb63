/*
 * Binds ShareItem entries into share-panel cells inflated from layout_share_item. Each
 * SharePanelViewHolder takes its icon and label either from resource ids or from a URL and a text.
 * When the adapter's panelStyle is 5 it applies a gray tinted background. It also attaches a
 * SharePanelClickListener that receives the adapter, the holder and the item. The adapter holds
 * the ActionDialogListener it was constructed with.
 */
package com.fenrivel.novel.base.share.panel;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.share.SharePanelClickListener;
import share.api.panel.ShareItem;
import share.panel.ActionDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SharePanelAdapter extends AbsRecyclerViewAdapter {
    public final ActionDialog.ActionDialogListener listener;
    /**
     * Style code fixed at construction. Only the value 5 changes how cells are drawn.
     */
    public final int panelStyle;

    public final class SharePanelViewHolder extends AbsRecyclerViewHolder {

        public final SimpleDraweeView iconView;

        public final TextView textView;

        public final ViewGroup iconLayout;

        /**
         * Each findViewById result is checked, so a layout that lacks one of the three ids fails
         * here rather than at bind time.
         */
        public SharePanelViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View viewFindViewById = view.findViewById(ebooks.reader.mytopia.R.id.iv_share_icon);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "itemView.findViewById(R.id.iv_share_icon)");
            this.iconView = (SimpleDraweeView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(ebooks.reader.mytopia.R.id.tv_share_text);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "itemView.findViewById(R.id.tv_share_text)");
            this.textView = (TextView) viewFindViewById2;
            View viewFindViewById3 = view.findViewById(ebooks.reader.mytopia.R.id.layout_share_icon);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "itemView.findViewById(R.id.layout_share_icon)");
            this.iconLayout = (ViewGroup) viewFindViewById3;
        }

        @Override // com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder
        public void bindData(Object obj, int i) {
            ShareItem shareItem = (ShareItem) obj;
            // A resource id of 0 means there is no resource, so the icon is loaded from getIconUrl
            // through Fresco. For example, iconResId 0 with a URL loads the URL, while a nonzero
            // id is shown directly. A null item leaves the icon and text as they were.
            if (shareItem != null && shareItem.getIconResId() == 0) {
                this.iconView.setImageURI(shareItem.getIconUrl());
            } else if (shareItem != null) {
                this.iconView.setImageResource(shareItem.getIconResId());
            }
            // The label follows the same rule: a text resource id of 0 means the literal getText
            // string is used.
            if (shareItem != null && shareItem.getTextResId() == 0) {
                this.textView.setText(shareItem.getText());
            } else if (shareItem != null) {
                this.textView.setText(shareItem.getTextResId());
            }
            // A fresh background drawable is loaded on every bind. For style 5 it is tinted
            // color_FF707070 with SRC_ATOP and set as the icon layout's background at alpha 153 of
            // 255, and the label takes the same color. Other styles keep the layout's own
            // background and text color.
            Drawable drawable = ContextCompat.getDrawable(getContext2(), ebooks.reader.mytopia.R.drawable.bg_share_icon);
            if (drawable != null && SharePanelAdapter.this.panelStyle == 5) {
                drawable.setColorFilter(ContextCompat.getColor(getContext2(), ebooks.reader.mytopia.R.color.color_FF707070), PorterDuff.Mode.SRC_ATOP);
                this.iconLayout.setBackground(drawable);
                this.iconLayout.getBackground().setAlpha(153);
                this.textView.setTextColor(ContextCompat.getColor(getContext2(), ebooks.reader.mytopia.R.color.color_FF707070));
            }
            // A new listener is set on each bind, so a click reports the item currently bound to
            // this recycled view.
            this.itemView.setOnClickListener(new SharePanelClickListener(SharePanelAdapter.this, this, shareItem));
        }
    }

    public SharePanelAdapter(ActionDialog.ActionDialogListener callback, int i) {
        this.listener = callback;
        this.panelStyle = i;
    }

    @Override // com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        AbsRecyclerViewHolder absRecyclerViewHolder = (AbsRecyclerViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(absRecyclerViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.onBindViewHolder(absRecyclerViewHolder, i, list);
    }

    @Override // com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(ebooks.reader.mytopia.R.layout.layout_share_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "from(parent.context).inf…hare_item, parent, false)");
        return new SharePanelViewHolder(viewInflate);
    }
}
