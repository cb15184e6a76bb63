/*
 * Renders CategoryItem2 entries as rows whose text style, trailing icon, background image and
 * container color depend on each item's selected flag. onCreateViewHolder inflates the v2 row
 * layout, and ViewHolder resolves four views, including the select icon. onBindViewHolder applies
 * one of two complete looks and then attaches a CategoryPreferV2ClickListener that holds the
 * adapter, the item and the holder. The constructor keeps the caller's list by reference, so
 * getItemCount and each bind reflect its current contents. Compared with a plain color swap, each
 * state here also sets a text style and swaps and tints a drawable.
 */
package com.fenrivel.novel.widget.category.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoaderUtils;
import app.ui.category.prefer.CategoryItem2;
import app.ui.category.prefer.CategoryPreferV2ClickListener;
import app.ui.category.prefer.SelectionListener;
import app.ui.text.TextStyleUtils;
import app.util2.AppUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.roundCorners.RoundCornerFrameLayout;

import ebooks.reader.mytopia.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryPreferAdapterV2 extends RecyclerView.Adapter<CategoryPreferAdapterV2.ViewHolder> {

    public final List<CategoryItem2> items;
    public SelectionListener listener;

    public CategoryPreferAdapterV2(List<CategoryItem2> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CategoryPreferAdapterV2.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Throws if the position is past the end of the list, so removals must reach the adapter
        // before the next bind.
        CategoryItem2 categoryItem2 = items.get(position);

        // The background image loads for both states. Visibility alone decides whether it shows,
        // and INVISIBLE keeps its space in the row.
        ImageLoaderUtils.loadImage(holder.leftBackground, categoryItem2.backgroundUrl);
        holder.nameView.setText(categoryItem2.categoryName);
        if (categoryItem2.selected) {
            holder.leftBackground.setVisibility(View.VISIBLE);
            // This fails right here with the given label if the layout lacks tv_item_name, instead
            // of failing inside the style call.
            Intrinsics.checkNotNullExpressionValue(holder.nameView, "holder.tvName");
            // Applies the TextStyle_OP_Medium_13 appearance together with the texticon_T5 color.
            // The unselected branch uses TextStyle_OP_Regular_13 with texticon_T1, so both states
            // always set style and color together.
            TextStyleUtils.applyTextStyle(holder.nameView, R.style.TextStyle_OP_Medium_13, R.color.texticon_T5);
            // ContextCompat.getDrawable can return null. When it does, the icon update is skipped
            // and the ImageView keeps whatever the recycled holder showed before.
            Drawable drawable = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.icon24_arrow_selected);
            if (drawable != null) {
                ImageView selectIcon = holder.selectIcon;
                int color = ContextCompat.getColor(BaseApplication.getAppContext(), R.color.texticon_T5);
                // The arrow is tinted with the same texticon_T5 color as the selected text, so the
                // icon and the label match.
                DrawableCompat.setTint(drawable, color);
                selectIcon.setImageDrawable(drawable);
            }
            // Selected rows take their container color from the item's own bgColorRes, so each
            // category can have its own highlight.
            holder.containerLayout.setBackgroundColor(ContextCompat.getColor(BaseApplication.getAppContext(), categoryItem2.bgColorRes));
        } else {
            holder.leftBackground.setVisibility(View.INVISIBLE);
            Intrinsics.checkNotNullExpressionValue(holder.nameView, "holder.tvName");
            TextStyleUtils.applyTextStyle(holder.nameView, R.style.TextStyle_OP_Regular_13, R.color.texticon_T1);
            // Unselected rows switch to icon16_add tinted with layout_L3_16. Because both branches
            // set the icon, a recycled row does not keep the other state's icon unless the
            // drawable lookup returns null.
            Drawable drawable = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.icon16_add);
            if (drawable != null) {
                ImageView selectIcon = holder.selectIcon;
                int color = ContextCompat.getColor(BaseApplication.getAppContext(), R.color.layout_L3_16);
                DrawableCompat.setTint(drawable, color);
                selectIcon.setImageDrawable(drawable);
            }
            holder.containerLayout.setBackgroundColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.color_F6F6F6));
        }

        // A fresh listener per bind captures this item and holder, so a recycled row's click never
        // acts on the item it showed before.
        holder.itemView.setOnClickListener(new CategoryPreferV2ClickListener(this, categoryItem2, holder));
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is returned unattached because RecyclerView adds it to parent itself.
        View view = AppUtils.inflateView(parent, "parent", R.layout.layout_new_category_holder_v2, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return (new ViewHolder(view));
    }

    /**
     * Holds the four views looked up once by id. The casts assume the v2 layout declares these
     * view types under those ids.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public RoundCornerFrameLayout containerLayout;
        public TextView nameView;
        public SimpleDraweeView leftBackground;
        public ImageView selectIcon;

        public AlphaAnimation alphaAnimation;
        public ScaleAnimation scaleAnimation;
        public AnimationSet animationSet;

        public ViewHolder(View itemView) {
            super(itemView);
            View view = itemView;
            Intrinsics.checkNotNullParameter(view, "itemView");
            this.containerLayout = (RoundCornerFrameLayout) view.findViewById(R.id.fl_container);
            this.nameView = (TextView) view.findViewById(R.id.tv_item_name);
            this.leftBackground = (SimpleDraweeView) view.findViewById(R.id.sv_left_bg);
            this.selectIcon = (ImageView) view.findViewById(R.id.iv_select);
        }
    }

}
