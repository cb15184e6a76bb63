/*
 * Handles a tap on a CategoryPreferAdapterV3 tile with the same five-pick cap, reporting to the
 * adapter's itemListener rather than a listener field. Selecting grows backgroundView to 110% and
 * holds it, shows the on checkbox at full opacity and dims gradientContent to 0.48; deselecting
 * shrinks it back and restores the off checkbox at 0.6 and full gradient opacity. The current
 * scale lives in the holder so the next tap can cancel it first.
 */
package app.ui.category.prefer;

import android.view.View;
import android.view.animation.ScaleAnimation;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.widget.category.dialog.CategoryPreferAdapterV3;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class CategoryPreferV3ClickListener implements View.OnClickListener {
    public final CategoryPreferAdapterV3 adapter;
    public final CategoryItem2 item;
    public final CategoryPreferAdapterV3.ViewHolder holder;

    public CategoryPreferV3ClickListener(CategoryPreferAdapterV3 adapter, CategoryItem2 item, CategoryPreferAdapterV3.ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // ClickAgent is told of the click before anything changes.
        ClickAgent.onClick(view);
        CategoryPreferAdapterV3 adapter = this.adapter;
        CategoryItem2 item = this.item;
        CategoryPreferAdapterV3.ViewHolder holder = this.holder;
        Iterator<CategoryItem2> iterator = adapter.items.iterator();
        int count = 0;
        while (iterator.hasNext()) {
            if (iterator.next().selected) {
                count++;
            }
        }
        // With five selected, tapping a sixth changes nothing and reports those five with true; a
        // selected tile still goes on to be deselected.
        if (count >= 5 && !item.selected) {
            ArrayList<CategoryItem2> list = new ArrayList<>();
            for (CategoryItem2 categoryItem : adapter.items) {
                if (categoryItem.selected) {
                    list.add(categoryItem);
                }
            }
            SelectionListener listener = adapter.itemListener;
            if (listener != null) {
                listener.onSelectionChanged(list, true);
            }
        } else {
            // The flag's new value after toggling chooses the branch.
            if (item.selected ^= true) {

                ScaleAnimation previousScale = holder.scaleAnimation;
                if (previousScale != null) {
                    previousScale.cancel();
                }
                // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5, 0.5 is the centre;
                // fill-after keeps the 1.1 scale once the 150 ms run ends.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0F, 1.1F, 1.0F, 1.1F, 1, 0.5F, 1, 0.5F);
                scaleAnimation.setFillAfter(true);
                scaleAnimation.setDuration(150L);
                holder.scaleAnimation = scaleAnimation;
                holder.backgroundView.startAnimation(scaleAnimation);
                holder.selectIcon.setImageResource(R.drawable.checkbox_m_on_dark);
                holder.selectIcon.setAlpha(1.0F);
                holder.gradientContent.setAlpha(0.48F);
            } else {

                ScaleAnimation previousScale = holder.scaleAnimation;
                if (previousScale != null) {
                    previousScale.cancel();
                }
                // Mirror of the select scale, ending at normal size and held there by fill-after.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.1F, 1.0F, 1.1F, 1.0F, 1, 0.5F, 1, 0.5F);
                scaleAnimation.setFillAfter(true);
                scaleAnimation.setDuration(150L);
                holder.scaleAnimation = scaleAnimation;
                holder.backgroundView.startAnimation(scaleAnimation);
                holder.selectIcon.setImageResource(R.drawable.checkbox_m_off_dark);
                holder.selectIcon.setAlpha(0.6F);
                holder.gradientContent.setAlpha(1.0F);
            }
            // Collected after the toggle so it lists the new selection; false marks an accepted
            // change.
            ArrayList<CategoryItem2> list = new ArrayList<>();
            for (CategoryItem2 categoryItem : adapter.items) {
                if (categoryItem.selected) {
                    list.add(categoryItem);
                }
            }
            SelectionListener listener = adapter.itemListener;
            if (listener != null) {
                listener.onSelectionChanged(list, false);
            }
        }
    }
}
