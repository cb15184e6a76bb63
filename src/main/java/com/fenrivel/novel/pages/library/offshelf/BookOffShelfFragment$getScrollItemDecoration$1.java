/*
 * Spaces a row of items: the first gets 20dp on the left and 16dp on the right, the last 0 and
 * 20dp, and every other item 0 and 16dp.
 */
package com.fenrivel.novel.pages.library.offshelf;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ScreenUtils;

public final class BookOffShelfFragment$getScrollItemDecoration$1 extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            // Views without an adapter position, such as ones being removed, get no offsets.
            if (childAdapterPosition == -1) {
                return;
            }
            int iDp2px = ScreenUtils.dp2px(16.0f);
            // Position 0 is checked first, so a one-item list gets 20dp and 16dp rather than the
            // trailing 20dp.
            if (childAdapterPosition == 0) {
                outRect.left = ScreenUtils.dp2px(20.0f);
                outRect.right = iDp2px;
            } else if (childAdapterPosition == itemCount - 1) {
                outRect.left = 0;
                outRect.right = ScreenUtils.dp2px(20.0f);
            } else {
                outRect.left = 0;
                outRect.right = iDp2px;
            }
        }
    }
}
