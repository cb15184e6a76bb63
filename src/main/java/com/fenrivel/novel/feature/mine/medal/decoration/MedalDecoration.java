/*
 * Spaces medal cards apart by giving every item an 8dp right offset except the last one. A list of
 * a single item gets no offset at all, and with no adapter or zero items nothing is set.
 */
package com.fenrivel.novel.feature.mine.medal.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.player.callback.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;

public final class MedalDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        Integer itemCount = adapter.getItemCount();
        if (!(itemCount.intValue() > 0 ? true : false)) {
            itemCount = null;
        }
        if (itemCount == null) {
            return;
        }
        int intValue = itemCount.intValue();
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int dpToPx8 = AppUtils.dpToPx(BaseApplication.getAppContext(), 8f);
        // With 3 items, positions 0 and 1 get 8dp on the right and position 2 gets none.
        if (intValue > 1 && childAdapterPosition != intValue - 1) {
            outRect.set(0, 0, dpToPx8, 0);
        }
    }
}
