/*
 * Shows ShareState entries in share-panel cells, reusing layout_share_item.
 * SharePanelBottomViewHolder clears the icon and label and applies the same gray styling as
 * SharePanelAdapter when panelStyle is 5. It then attaches a SharePanelBottomClickListener. That
 * listener reads resultCallback and dialog from this adapter, so both fields are shared with it,
 * and either may be null.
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

import app.share.ResultCallback;
import app.share.ShareState;
import share.panel.ActionDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SharePanelBottomAdapter extends AbsRecyclerViewAdapter {
    /**
     * The click listener dismisses this after the result is delivered. When it is null, nothing is
     * dismissed.
     */
    public final ActionDialog dialog;

    /**
     * Receives the clicked ShareState. When it is null, delivery is skipped.
     */
    public final ResultCallback resultCallback;
    public final int panelStyle;

    public final class SharePanelBottomViewHolder extends AbsRecyclerViewHolder<ShareState> {

        public final SimpleDraweeView iconView;

        public final TextView textView;

        public final ViewGroup iconLayout;

        /**
         * Fails at construction if layout_share_item lacks any of the three view ids.
         */
        public SharePanelBottomViewHolder(View view) {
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
        public void bindData(ShareState shareState, int i) {
            // A null state or a null enabled flag makes checkNotNull throw, so every bound state
            // must carry a non-null enabled value.
            Boolean enabled = shareState != null ? shareState.enabled : null;
            Intrinsics.checkNotNull(enabled);
            if (enabled.booleanValue()) {
                Objects.requireNonNull(shareState);
                // Resource id 0 and null text clear whatever a recycled view showed before.
                this.iconView.setImageResource(0);
                this.textView.setText(null);
            } else {
                Objects.requireNonNull(shareState);
                this.iconView.setImageResource(0);
                this.textView.setText(null);
            }
            // For style 5 the freshly loaded background is tinted color_FF707070 with SRC_ATOP and
            // given alpha 153, and the label takes the same color. Other styles keep the inflated
            // look.
            Drawable drawable = ContextCompat.getDrawable(getContext2(), ebooks.reader.mytopia.R.drawable.bg_share_icon);
            if (drawable != null && SharePanelBottomAdapter.this.panelStyle == 5) {
                drawable.setColorFilter(ContextCompat.getColor(getContext2(), ebooks.reader.mytopia.R.color.color_FF707070), PorterDuff.Mode.SRC_ATOP);
                this.iconLayout.setBackground(drawable);
                this.iconLayout.getBackground().setAlpha(153);
                this.textView.setTextColor(ContextCompat.getColor(getContext2(), ebooks.reader.mytopia.R.color.color_FF707070));
            }
            // The bound position goes to the listener along with the state, holder and adapter. A
            // new listener replaces the old one on each bind.
            this.itemView.setOnClickListener(new SharePanelBottomClickListener(shareState, this, i, SharePanelBottomAdapter.this));
        }
    }

    public SharePanelBottomAdapter(ActionDialog actionDialog, ResultCallback resultCallback, int i) {
        this.dialog = actionDialog;
        this.resultCallback = resultCallback;
        this.panelStyle = i;
    }

    @Override // com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(ebooks.reader.mytopia.R.layout.layout_share_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "from(parent.context).inf…hare_item, parent, false)");
        return new SharePanelBottomViewHolder(viewInflate);
    }
}
