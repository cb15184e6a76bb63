/*
 * Draws a faint divider above each visible list item except the one at adapter position 0, inset
 * 24dp on both sides beyond the RecyclerView's padding. It paints in onDraw and reserves no space
 * for the line, so the divider is drawn before the item views and sits across the bottom edge of
 * the item above.
 */
package com.fenrivel.novel.feature.mine.profile.mypost.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.player.callback.AppUtils;

import com.fenrivel.baselib.adapter.RecyclerClient;
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient;
import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.mine.R;

public final class DefaultPostItemDecoration extends RecyclerView.ItemDecoration {
    public final Paint dividerPaint;
    public final int dividerHeight;
    public final int horizontalMargin;

    public DefaultPostItemDecoration() {
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.black));
        // An alpha of 4 out of 255 turns the black into a barely visible tint rather than a solid
        // line.
        paint.setAlpha(4);
        this.dividerPaint = paint;
        this.dividerHeight = AppUtils.dp2px(BaseApplication.getAppContext(), 1.0F);
        this.horizontalMargin = AppUtils.dp2px(BaseApplication.getAppContext(), 24.0F);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDraw(canvas, recyclerView, state);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        RecyclerClient recyclerClient;
        if (adapter instanceof RecyclerHeaderFooterClient) {
            recyclerClient = (RecyclerHeaderFooterClient) adapter;
        } else {
            recyclerClient = null;
        }
        // A header/footer adapter with no data rows gets no dividers at all, so the empty-state
        // header stands alone. Adapters of any other type are drawn on as usual.
        if (recyclerClient != null && recyclerClient.dataList.isEmpty()) {
            return;
        }
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            // divider above every item except the first
            if (recyclerView.getChildAdapterPosition(childAt) != 0) {
                // The strip is dividerHeight pixels tall and ends at the child's top edge. For
                // example, if dp2px gives 3 px for 1dp, then top = childTop - 3 and bottom =
                // childTop.
                int top = childAt.getTop() - this.dividerHeight;
                int left = recyclerView.getPaddingLeft() + this.horizontalMargin;
                int bottom = childAt.getTop();
                canvas.drawRect(left, top, recyclerView.getWidth() - recyclerView.getPaddingRight() - this.horizontalMargin, bottom, this.dividerPaint);
            }
        }
    }
}
