/*
 * Binds a list of CategoryItem2 into a FlexBoxLayout as tag chips whose text style, trailing icon
 * and background show each item's selected state. Each bind attaches a new
 * CategoryPreferItemClickListener holding this adapter, the item and the holder; that listener
 * toggles the item and repaints the same views itself, so the two looks set here must stay equal
 * to the ones it applies. The listener field is where that click listener sends selection changes.
 */
package app.ui.category.prefer;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.player.callback.ViewUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.platform.baseres.widget.flexbox.FlexBoxLayout;

import ebooks.reader.mytopia.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryPreferFlowAdapter extends FlexBoxLayout.Adapter {
    /**
     * Set by the owner; while null, clicks still toggle items but nothing is reported.
     */
    public SelectionListener listener;
    /**
     * Kept by reference: click listeners flip selected on these same objects, so a later rebind
     * shows the clicked state.
     */
    public final List<CategoryItem2> items;

    public CategoryPreferFlowAdapter(List<CategoryItem2> data) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        items = data;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(FlexBoxLayout.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getOrNull gives null for an out-of-range position, so such a bind leaves the holder as
        // it was and adds no click listener.
        CategoryItem2 categoryItem = CollectionsKt.getOrNull(items, position);
        if (categoryItem != null) {
            holder.tagView.setText(categoryItem.categoryName);
            // Selected look: T4 text, arrow icon tinted T4, selected chip background.
            if (categoryItem.selected) {
                TextView tagView = holder.tagView;
                Intrinsics.checkNotNullExpressionValue(tagView, "holder.tvTag");
                ViewUtils.applyTextStyle(tagView, R.style.TextStyle_OP_Medium_14, R.color.texticon_T4);
                Drawable drawable = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.icon24_arrow_selected);
                // When the drawable cannot be loaded the icon keeps whatever it showed before.
                if (drawable != null) {
                    ImageView selectIcon = holder.selectIcon;
                    Intrinsics.checkNotNullExpressionValue(drawable, "it");
                    int color = ContextCompat.getColor(BaseApplication.getAppContext(), R.color.texticon_T4);
                    Intrinsics.checkNotNullParameter(drawable, "drawable");
                    DrawableCompat.setTint(drawable, color);
                    Intrinsics.checkNotNullExpressionValue(drawable, "wrapDrawable");
                    selectIcon.setImageDrawable(drawable);
                }
                holder.container.setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(),
                        R.drawable.bg_new_category_prefer_selected));
            } else {
                // Unselected look: T1_64 text, add icon tinted L3_16, unselected chip background.
                TextView tagView = holder.tagView;
                Intrinsics.checkNotNullExpressionValue(tagView, "holder.tvTag");
                ViewUtils.applyTextStyle(tagView, R.style.TextStyle_OP_Medium_14, R.color.texticon_T1_64);
                Drawable drawable = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.icon16_add);
                if (drawable != null) {
                    ImageView selectIcon = holder.selectIcon;
                    Intrinsics.checkNotNullExpressionValue(drawable, "it");
                    int color = ContextCompat.getColor(BaseApplication.getAppContext(), R.color.layout_L3_16);
                    Intrinsics.checkNotNullParameter(drawable, "drawable");
                    DrawableCompat.setTint(drawable, color);
                    Intrinsics.checkNotNullExpressionValue(drawable, "wrapDrawable");
                    selectIcon.setImageDrawable(drawable);
                }
                holder.container.setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(),
                        R.drawable.bg_new_category_prefer_unselected));
            }
            // Replaces any listener from an earlier bind of this holder's view, so taps act on the
            // item bound now.
            holder.itemView.setOnClickListener(new CategoryPreferItemClickListener(this, categoryItem, holder));
        }
    }

    @Override
    public FlexBoxLayout.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // With attachToRoot false the item root itself is returned rather than parent; parent only
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_category_flow_holder, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026ow_holder, parent, false)");
        return new ItemViewHolder(view);
    }

    /**
     * Inner class, so each holder also references its adapter; the three view lookups run once per
     * created holder, not on every bind.
     */
    public final class ItemViewHolder extends FlexBoxLayout.ViewHolder {
        public final LinearLayout container;
        public final TextView tagView;
        public final ImageView selectIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Casts assume ll_container, tv_tag and iv_select are a LinearLayout, TextView and
            // ImageView in that layout; another type throws ClassCastException.
            container = (LinearLayout) itemView.findViewById(R.id.ll_container);
            tagView = (TextView) itemView.findViewById(R.id.tv_tag);
            selectIcon = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }
}
