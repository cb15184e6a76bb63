/*
 * Renders a list of CategoryItem2 entries as RecyclerView rows, each with a name, a background
 * image and a container color, styled one of two ways by the item's selected flag.
 * onCreateViewHolder inflates the row and ViewHolder looks up its views once. onBindViewHolder
 * reads the item at the position, loads its backgroundUrl and applies the selected or unselected
 * colors. Taps go to a CategoryPreferClickListener that holds the adapter, the item and the
 * holder. The constructor keeps the caller's list by reference, so changes the caller makes to it
 * show up in later counts and binds.
 */
package com.fenrivel.novel.widget.category.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoaderUtils;
import app.ui.category.prefer.CategoryItem2;
import app.ui.category.prefer.CategoryPreferClickListener;
import app.ui.category.prefer.SelectionListener;
import app.util2.AppUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.roundCorners.RoundCornerFrameLayout;

import ebooks.reader.mytopia.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryPreferAdapter extends RecyclerView.Adapter<CategoryPreferAdapter.ViewHolder> {

    public final List<CategoryItem2> items;
    public SelectionListener listener;

    public CategoryPreferAdapter(List<CategoryItem2> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CategoryPreferAdapter.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // List.get throws for a position outside the list, so the list must not shrink without the
        // adapter being told.
        CategoryItem2 categoryItem2 = items.get(position);

        // The image is loaded for every row, selected or not. Unselected rows hide it with
        // INVISIBLE, which keeps its layout space, so a row does not resize when its selection
        // flips.
        ImageLoaderUtils.loadImage(holder.leftBackground, categoryItem2.backgroundUrl);
        holder.nameView.setText(categoryItem2.categoryName);
        // Both branches set visibility, text color and background because a recycled holder keeps
        // what its previous item left. Leaving a setter out of one branch would carry another
        // row's look over. Selected rows take the item's own bgColorRes, and unselected rows share
        // one fixed color resource.
        if (categoryItem2.selected) {
            holder.leftBackground.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.color_FFFFFF));
            holder.containerLayout.setBackgroundColor(ContextCompat.getColor(BaseApplication.getAppContext(), categoryItem2.bgColorRes));
        } else {
            holder.leftBackground.setVisibility(View.INVISIBLE);
            holder.nameView.setTextColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.color_000000));
            holder.containerLayout.setBackgroundColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.color_F6F6F6));
        }

        // A new listener is built on each bind so that it captures this item and holder, not the
        // ones from an earlier bind of the same recycled view.
        holder.itemView.setOnClickListener(new CategoryPreferClickListener(this, categoryItem2, holder));
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches the row itself, so the view has to come back unattached to parent.
        View view = AppUtils.inflateView(parent, "parent", R.layout.layout_new_category_holder, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return (new ViewHolder(view));
    }

    /**
     * Caches the three views found by id so that binds skip repeated lookups. The casts assume the
     * layout holds exactly these view types under those ids.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public RoundCornerFrameLayout containerLayout;
        public TextView nameView;
        public SimpleDraweeView leftBackground;

        public AlphaAnimation fadeAnimation;
        public ScaleAnimation scaleAnimation;
        public AnimationSet groupAnimation;

        public ViewHolder(View itemView) {
            super(itemView);
            View view = itemView;
            Intrinsics.checkNotNullParameter(view, "itemView");
            this.containerLayout = (RoundCornerFrameLayout)view.findViewById(R.id.fl_container);
            this.nameView = (TextView)view.findViewById(R.id.tv_item_name);
            this.leftBackground = (SimpleDraweeView)view.findViewById(R.id.sv_left_bg);
        }
    }

}
