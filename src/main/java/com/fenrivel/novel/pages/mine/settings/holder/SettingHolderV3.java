/*
 * Binds a MineMenuItem to a settings row inflated from settings_item_v3, including a leading icon
 * driven by iconRes. Click handling is written inline here. Both the plain click listener and the
 * bindClick listener read currentItem when the click happens and forward it, with the adapter
 * position, to the item's own clickListener, so each item decides what its click does. bindData
 * sets the visibility of each optional view on every bind, because a recycled holder keeps
 * whatever the previous row left.
 */
package com.fenrivel.novel.pages.mine.settings.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ViewClickKt;
import app.mine.menu.items.MineMenuItem;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import ebooks.reader.mytopia.R;

import java.lang.ref.WeakReference;

public class SettingHolderV3 extends AbsRecyclerViewHolder {

    /**
     * Weak reference to the parent's context, so this holder does not keep that context alive.
     */
    public WeakReference<Context> contextRef;

    public final TextView title;
    public final TextView subTitle;

    public final TextView titleHint;

    public final TextView desc;

    public final TextView forwardHint;

    public final TextView accInfo;
    public final ImageView forward;

    public final ImageView dustbin;
    public final ImageView gradientCover;

    public final ImageView msgHintPoint;
    public final ImageView icon;
    public final TextView strongHintView;
    public final ImageView iconWarningView;

    public SettingHolderV3(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_item_v3, parent, false));
        contextRef = new WeakReference<>(parent.getContext());
        this.title = itemView.findViewById(com.appsflyer.R.id.title);
        this.subTitle = itemView.findViewById(R.id.sub_title);
        this.titleHint = itemView.findViewById(R.id.title_hint);
        this.desc = itemView.findViewById(R.id.desc);
        this.forwardHint = itemView.findViewById(R.id.forward_hint);
        this.accInfo = itemView.findViewById(R.id.acc_info);

        this.forward = itemView.findViewById(R.id.forward);
        this.dustbin = itemView.findViewById(R.id.dustbin);
        this.gradientCover = itemView.findViewById(R.id.gradient_cover);
        this.msgHintPoint = itemView.findViewById(R.id.msg_hint_point);
        this.icon = itemView.findViewById(com.appsflyer.R.id.icon);
        this.strongHintView = itemView.findViewById(R.id.strong_hint);
        this.iconWarningView = itemView.findViewById(R.id.icon_warning);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                // currentItem is read at click time, not captured at construction. A null item, or
                // an item without a clickListener, makes the click a no-op.
                MineMenuItem item = (MineMenuItem)currentItem;
                if (item != null &&
                        item.clickListener != null) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or laid out, and the listener receives that value unchanged.
                    item.clickListener.onItemClick(v, item, getAdapterPosition());
                }
            }
        });
        // A second handler, registered through ViewClickKt.bindClick, with the same null checks
        // and the same dispatch to the item's clickListener.
        ViewClickKt.bindClick(itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                MineMenuItem item = (MineMenuItem)currentItem;
                if (item != null &&
                        item.clickListener != null) {
                    item.clickListener.onItemClick(v, item, getAdapterPosition());
                }
            }
        }, 0);
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MineMenuItem item = (MineMenuItem)currentItem;
                boolean interceptLongClick = false;

                // Returning false leaves the long press unconsumed, so Android continues with its
                // default handling.
                return interceptLongClick;
            }
        });
    }

    @Override
    public void bindData(Object data, int position) {
        // data must be a MineMenuItem; a null passes the cast and then fails on the next line with
        // NullPointerException.
        MineMenuItem mineMenuItem = (MineMenuItem)data;
        title.setText(mineMenuItem.title);
        if (TextUtils.isEmpty(mineMenuItem.subtitle)) {
            subTitle.setVisibility(View.GONE);
        } else {
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(mineMenuItem.subtitle);
        }

        String titleHintData = null;
        if (!TextUtils.isEmpty(titleHintData)) {
            titleHint.setVisibility(View.VISIBLE);
            titleHint.setText(titleHintData);
        } else {
            titleHint.setVisibility(View.GONE);
        }

        // iconRes is a boxed value, so null means no icon and hides the view; a non-null value is
        // unboxed for setImageResource.
        if (mineMenuItem.iconRes != null) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(mineMenuItem.iconRes);
        } else {
            icon.setVisibility(View.GONE);
        }
        // visible picks either the forward arrow with an optional tip, or the desc view cleared
        // with setText(null).
        if (mineMenuItem.visible) {
            this.desc.setVisibility(View.GONE);
            this.forward.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mineMenuItem.tipText)) {
                this.forwardHint.setVisibility(View.VISIBLE);
                this.forwardHint.setText(mineMenuItem.tipText);
            } else {
                this.forwardHint.setVisibility(View.GONE);
            }
        } else {
            this.desc.setVisibility(View.VISIBLE);
            this.desc.setText(null);
            this.forward.setVisibility(View.GONE);
            this.forwardHint.setVisibility(View.GONE);
        }

        if (mineMenuItem.visible) {
            this.forward.setVisibility(View.VISIBLE);
        } else {
            this.forward.setVisibility(View.GONE);
        }

        if (mineMenuItem.checked) {
            this.accInfo.setVisibility(View.VISIBLE);
            String tipData = null;
            if (!TextUtils.isEmpty(tipData)) {
                this.accInfo.setText(tipData);
            }
        } else {
            this.accInfo.setVisibility(View.GONE);
        }

        // dustbin and gradientCover are hidden for every item bound here.
        this.dustbin.setVisibility(View.GONE);
        this.gradientCover.setVisibility(View.GONE);

        // highlighted drives the message dot and showRedDot drives the warning icon, and both are
        // set on every bind.
        if (mineMenuItem.highlighted) {
            this.msgHintPoint.setVisibility(View.VISIBLE);
        } else {
            this.msgHintPoint.setVisibility(View.GONE);
        }

        this.iconWarningView.setVisibility(mineMenuItem.showRedDot ? View.VISIBLE : View.GONE);

        // The strong hint text is replaced when subtitleText is non-empty; otherwise the view is
        // cleared so a recycled row shows no leftover text.
        this.strongHintView.setVisibility(mineMenuItem.hidden ? View.VISIBLE : View.GONE);
        // hidden and subtitleText act independently. For example, hidden true with an empty
        // subtitleText shows an empty view.
        if (!TextUtils.isEmpty(mineMenuItem.subtitleText)) {
            this.strongHintView.setText(mineMenuItem.subtitleText);
        } else {
            this.strongHintView.setText(null);
        }
    }
}
