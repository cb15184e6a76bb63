/*
 * Sets the horizontal spacing around each works card from its adapter position and the adapter's
 * item count. A lone card gets 24dp on both sides. In a longer row the first card gets 24dp on the
 * left and the last gets 24dp on the right, and every card before the last gets 14dp on the right
 * as the gap to its neighbour.
 */
package com.fenrivel.novel.feature.mine.profile.works;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class WorksItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }

        int itemCount = adapter.getItemCount();
        // With no adapter or an empty list the method returns early and outRect keeps whatever it
        // held.
        Integer count = itemCount > 0 ? itemCount : null;
        if (count == null) {
            return;
        }

        // A view with no adapter position gets -1 here; with more than one item that matches only
        // the last branch and gets a 14dp right gap.
        int position = parent.getChildAdapterPosition(view);
        int ofs24 = AppUtils.dpToPx(BaseApplication.getAppContext(), 24.0f);
        int ofs14 = AppUtils.dpToPx(BaseApplication.getAppContext(), 14.0f);

        if (count.intValue() == 1 && position == 0) {
            outRect.set(ofs24, 0, ofs24, 0);
        } else if (count > 1 && position == 0) {
            outRect.set(ofs24, 0, ofs14, 0);
        } else if (count > 1 && position == count - 1) {
            outRect.set(0, 0, ofs24, 0);
        } else if (count > 1 && position != count - 1) {
            outRect.set(0, 0, ofs14, 0);
        }
    }
}
