/*
 * Handles a tap on a chip bound by CategoryPreferFlowAdapter: unless five items are already
 * selected and this one is not, it flips the item's selected flag, repaints the chip's text, icon
 * and background in place, and sends every selected item to the adapter's listener with false. A
 * blocked tap changes nothing and sends the current picks with true. No rebind happens, so each
 * look here repeats the one onBindViewHolder sets for that state and must change with it.
 */
package app.ui.category.prefer;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.player.callback.ViewUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryPreferItemClickListener implements View.OnClickListener {
    public final CategoryPreferFlowAdapter adapter;
    public final CategoryItem2 item;
    public final CategoryPreferFlowAdapter.ItemViewHolder holder;

    public CategoryPreferItemClickListener(CategoryPreferFlowAdapter adapter, CategoryItem2 item, CategoryPreferFlowAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // ClickAgent sees the click before the selection is touched.
        ClickAgent.onClick(view);
        CategoryPreferFlowAdapter adapter = this.adapter;
        CategoryItem2 item = this.item;
        CategoryPreferFlowAdapter.ItemViewHolder holder = this.holder;
        // Tallies selected items across all of the adapter's items.
        Iterator<CategoryItem2> iterator = adapter.items.iterator();
        int count = 0;
        while (iterator.hasNext()) {
            if (iterator.next().selected) {
                count++;
            }
        }
        // Example: with five selected, a tap on an unselected chip leaves it off and reports those
        // five with true; a tap on a selected chip goes on to deselect it.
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
            // Toggles first, then styles by the new value: true means the chip was just turned on.
            if (item.selected ^= true) {
                TextView tagView = holder.tagView;
                Intrinsics.checkNotNullExpressionValue(tagView, "holder.tvTag");
                ViewUtils.applyTextStyle(tagView, R.style.TextStyle_OP_Medium_14, R.color.texticon_T4);
                Drawable drawable = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.icon24_arrow_selected);
                // A drawable that fails to load leaves the previous icon showing.
                if (drawable != null) {
                    ImageView selectIcon = holder.selectIcon;
                    int color = ContextCompat.getColor(BaseApplication.getAppContext(), R.color.texticon_T4);
                    Intrinsics.checkNotNullParameter(drawable, "drawable");
                    DrawableCompat.setTint(drawable, color);
                    Intrinsics.checkNotNullExpressionValue(drawable, "wrapDrawable");
                    selectIcon.setImageDrawable(drawable);
                }
                holder.container.setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(),
                        R.drawable.bg_new_category_prefer_selected));
            } else {
                // Turned off: back to T1_64 text, the add icon and the unselected background.
                TextView tagView = holder.tagView;
                Intrinsics.checkNotNullExpressionValue(tagView, "holder.tvTag");
                ViewUtils.applyTextStyle(tagView, R.style.TextStyle_OP_Medium_14, R.color.texticon_T1_64);
                Drawable drawable = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.icon16_add);
                if (drawable != null) {
                    ImageView selectIcon = holder.selectIcon;
                    int color = ContextCompat.getColor(BaseApplication.getAppContext(), R.color.layout_L3_16);
                    Intrinsics.checkNotNullParameter(drawable, "drawable");
                    DrawableCompat.setTint(drawable, color);
                    Intrinsics.checkNotNullExpressionValue(drawable, "wrapDrawable");
                    selectIcon.setImageDrawable(drawable);
                }
                holder.container.setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(),
                        R.drawable.bg_new_category_prefer_unselected));
            }
            // Collected after the toggle so the list holds the new selection, in the adapter's
            // item order.
            ArrayList<CategoryItem2> list = new ArrayList<>();
            for (CategoryItem2 categoryItem : adapter.items) {
                if (categoryItem.selected) {
                    list.add(categoryItem);
                }
            }
            SelectionListener listener = adapter.listener;
            if (listener != null) {
                // False marks an accepted change; with no listener set the toggle simply goes
                // unreported.
                listener.onSelectionChanged(list, false);
            }
        }
    }
}
