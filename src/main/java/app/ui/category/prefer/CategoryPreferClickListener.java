/*
 * Handles a tap on a CategoryPreferAdapter tile: it flips the tapped item's selected flag,
 * restyles the tile through the holder's views and reports every currently selected item to the
 * adapter's listener. Selection is capped at five; a tap that would add a sixth changes nothing
 * and reports the unchanged picks with true instead of false. Selecting plays a fade and scale on
 * leftBackground and parks both animations in the holder, so a later tap on the same tile can
 * cancel them first.
 */
package app.ui.category.prefer;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.core.content.ContextCompat;

import app.anim.CubicBezierInterpolator;
import app.util2.AppUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.widget.category.dialog.CategoryPreferAdapter;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class CategoryPreferClickListener implements View.OnClickListener {
    public final CategoryPreferAdapter adapter;
    public final CategoryItem2 item;
    public final CategoryPreferAdapter.ViewHolder holder;

    public CategoryPreferClickListener(CategoryPreferAdapter adapter, CategoryItem2 item, CategoryPreferAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Hands the click to ClickAgent before any state is read or changed.
        ClickAgent.onClick(view);
        CategoryPreferAdapter adapter = this.adapter;
        CategoryItem2 item = this.item;
        CategoryPreferAdapter.ViewHolder holder = this.holder;
        // Counts selected items over the whole list, the tapped one included if already on.
        Iterator<CategoryItem2> iterator = adapter.items.iterator();
        int count = 0;
        while (iterator.hasNext()) {
            if (iterator.next().selected) {
                count++;
            }
        }
        // Example: with five selected, tapping a sixth leaves it off and sends those five with
        // true; tapping one of the five falls through so it can still be turned off.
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
            // Flips the flag and branches on the new value, so true here means the tile was just
            // selected.
            if (item.selected ^= true) {
                // Cancels animations left from an earlier tap on this holder before new ones
                // replace them.
                AlphaAnimation previousFade = holder.fadeAnimation;
                if (previousFade != null) {
                    previousFade.cancel();
                }
                ScaleAnimation previousScale = holder.scaleAnimation;
                if (previousScale != null) {
                    previousScale.cancel();
                }
                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation fadeAnimation = AppUtils.createFadeAnimation(0.0F, 1.0F, 80L);
                fadeAnimation.setInterpolator(new CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0));
                holder.fadeAnimation = fadeAnimation;
                // Shrinks from 110% to 100% about the view's centre over 150 ms while the fade
                // runs.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.1F, 1.0F, 1.1F, 1.0F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F);
                scaleAnimation.setDuration(150L);
                scaleAnimation.setInterpolator(new CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0));
                holder.scaleAnimation = scaleAnimation;
                // Added via the holder fields just assigned, which are what the next tap cancels.
                animationSet.addAnimation(holder.fadeAnimation);
                animationSet.addAnimation(holder.scaleAnimation);
                holder.groupAnimation = animationSet;
                holder.leftBackground.startAnimation(animationSet);
                // The deselect branch uses View.INVISIBLE, which keeps the
                // layout space.
                holder.leftBackground.setVisibility(View.VISIBLE);
                holder.nameView.setTextColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.color_FFFFFF));
                // A selected tile takes the item's own color resource as its background.
                holder.containerLayout.setBackgroundColor(ContextCompat.getColor(BaseApplication.getAppContext(), item.bgColorRes));
            } else {
                AlphaAnimation previousFade = holder.fadeAnimation;
                if (previousFade != null) {
                    previousFade.cancel();
                }
                ScaleAnimation previousScale = holder.scaleAnimation;
                if (previousScale != null) {
                    previousScale.cancel();
                }
                // Deselecting switches straight back to the default text and background colors,
                // with no animation.
                holder.leftBackground.setVisibility(View.INVISIBLE);
                holder.nameView.setTextColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.color_000000));
                holder.containerLayout.setBackgroundColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.color_F6F6F6));
            }
            // Built after the toggle, so the reported list reflects the new state; false marks an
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
