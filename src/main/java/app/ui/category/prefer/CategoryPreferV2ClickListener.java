/*
 * Handles a tap on a CategoryPreferAdapterV2 tile with the same five-pick cap as the other
 * preference lists: an allowed tap flips the item's selected flag, restyles the tile and reports
 * all selected items to the adapter's listener with false, while a blocked tap reports the
 * unchanged picks with true. Selecting combines the fade-and-scale highlight on leftBackground
 * with medium T5 text, a tinted arrow icon and the item's own background color; deselecting
 * reverts to regular T1 text, the add icon and the neutral background without animation. The
 * holder keeps the running animations so a later tap can cancel them.
 */
package app.ui.category.prefer;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.anim.CubicBezierInterpolator;
import app.player.callback.ViewUtils;
import app.util2.AppUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.widget.category.dialog.CategoryPreferAdapterV2;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class CategoryPreferV2ClickListener implements View.OnClickListener {
    public final CategoryPreferAdapterV2 adapter;
    public final CategoryItem2 item;
    public final CategoryPreferAdapterV2.ViewHolder holder;

    public CategoryPreferV2ClickListener(CategoryPreferAdapterV2 adapter, CategoryItem2 item, CategoryPreferAdapterV2.ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Reported to ClickAgent ahead of any change to selection or views.
        ClickAgent.onClick(view);
        CategoryPreferAdapterV2 adapter = this.adapter;
        CategoryItem2 item = this.item;
        CategoryPreferAdapterV2.ViewHolder holder = this.holder;
        // Counts the selected items in the whole list, including this one if it is already on.
        Iterator<CategoryItem2> iterator = adapter.items.iterator();
        int count = 0;
        while (iterator.hasNext()) {
            if (iterator.next().selected) {
                count++;
            }
        }
        // At the cap an unselected tile cannot be turned on: with five picked, tapping a sixth
        // reports those five with true and changes nothing; a selected tile still falls through to
        // be turned off.
        if (count >= 5 && !item.selected) {
            ArrayList<CategoryItem2> list = new ArrayList<>();
            for (CategoryItem2 categoryItem : adapter.items) {
                if (categoryItem.selected) {
                    list.add(categoryItem);
                }
            }
            SelectionListener listener = adapter.listener;
            if (listener != null) {
                listener.onSelectionChanged(list, true);
            }
        } else {
            // The toggle's new value picks the branch, so true means this tap selected the tile.
            if (item.selected ^= true) {
                // Stops the fade and scale from any earlier tap on this holder so they do not
                // overlap the new ones.
                AlphaAnimation previousAlpha = holder.alphaAnimation;
                if (previousAlpha != null) {
                    previousAlpha.cancel();
                }
                ScaleAnimation previousScale = holder.scaleAnimation;
                if (previousScale != null) {
                    previousScale.cancel();
                }
                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation alphaAnimation = AppUtils.createFadeAnimation(0.0F, 1.0F, 80L);
                alphaAnimation.setInterpolator(new CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0));
                holder.alphaAnimation = alphaAnimation;
                // Scales from 110% down to 100% about the view's centre over 150 ms, alongside the
                // fade-in.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.1F, 1.0F, 1.1F, 1.0F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F);
                scaleAnimation.setDuration(150L);
                scaleAnimation.setInterpolator(new CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0));
                holder.scaleAnimation = scaleAnimation;
                // Taken from the holder fields just set; those fields are what the next tap
                // cancels, and animationSet keeps the group.
                animationSet.addAnimation(holder.alphaAnimation);
                animationSet.addAnimation(holder.scaleAnimation);
                holder.animationSet = animationSet;
                holder.leftBackground.startAnimation(animationSet);
                // The deselect branch uses View.INVISIBLE, which keeps the
                // layout space.
                holder.leftBackground.setVisibility(View.VISIBLE);
                TextView nameView = holder.nameView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nameView, "holder.tvName");
                // Selected text: medium 13 style in T5, matching the arrow's tint below.
                ViewUtils.applyTextStyle(nameView, R.style.TextStyle_OP_Medium_13, R.color.texticon_T5);
                Drawable drawable = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.icon24_arrow_selected);
                // If the arrow cannot be loaded the icon keeps its earlier image.
                if (drawable != null) {
                    ImageView selectIcon = holder.selectIcon;
                    int color = ContextCompat.getColor(BaseApplication.getAppContext(), R.color.texticon_T5);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawable, "drawable");
                    DrawableCompat.setTint(drawable, color);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(drawable, "wrapDrawable");
                    selectIcon.setImageDrawable(drawable);
                }
                // The item's own color resource fills the selected tile.
                holder.containerLayout.setBackgroundColor(ContextCompat.getColor(BaseApplication.getAppContext(), item.bgColorRes));
            } else {
                AlphaAnimation previousAlpha = holder.alphaAnimation;
                if (previousAlpha != null) {
                    previousAlpha.cancel();
                }
                ScaleAnimation previousScale = holder.scaleAnimation;
                if (previousScale != null) {
                    previousScale.cancel();
                }
                // Deselecting hides the highlight at once; the cancels above stop any animation
                // still in progress.
                holder.leftBackground.setVisibility(View.INVISIBLE);
                TextView nameView = holder.nameView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nameView, "holder.tvName");
                // Unselected text drops to regular weight in T1, with the add icon tinted L3_16.
                ViewUtils.applyTextStyle(nameView, R.style.TextStyle_OP_Regular_13, R.color.texticon_T1);
                Drawable drawable = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.icon16_add);
                if (drawable != null) {
                    ImageView selectIcon = holder.selectIcon;
                    int color = ContextCompat.getColor(BaseApplication.getAppContext(), R.color.layout_L3_16);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawable, "drawable");
                    DrawableCompat.setTint(drawable, color);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(drawable, "wrapDrawable");
                    selectIcon.setImageDrawable(drawable);
                }
                holder.containerLayout.setBackgroundColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.color_F6F6F6));
            }
            // Built after the toggle so it holds the new selection in list order; false marks an
            // accepted change.
            ArrayList<CategoryItem2> list = new ArrayList<>();
            for (CategoryItem2 categoryItem : adapter.items) {
                if (categoryItem.selected) {
                    list.add(categoryItem);
                }
            }
            SelectionListener listener = adapter.listener;
            if (listener != null) {
                listener.onSelectionChanged(list, false);
            }
        }
    }
}
