/*
 * Sets the spacing around each book in a post's row from the adapter's item count and the view's
 * position; when there is no adapter or no item, outRect is left untouched.
 */
package com.fenrivel.novel.feature.mine.profile.mypost.adapter.postitem.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;

public final class PostItemBookDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();

        Integer itemCount;
        if (adapter != null) itemCount = adapter.getItemCount(); else itemCount = null;
        if (itemCount == null) return;
        if (itemCount <= 0) return;

        int position = parent.getChildAdapterPosition(view);

        // Converted from dp on every call: 16dp for the outer and top spacing, 12dp for the
        // bottom, 8dp between items.
        int defSpacing = AppUtils.dpToPx(BaseApplication.getAppContext(), 16.0F);
        int defVerticalSpacing = AppUtils.dpToPx(BaseApplication.getAppContext(), 16.0F);
        int defVerticalBottomSpacing = AppUtils.dpToPx(BaseApplication.getAppContext(), 12.0F);
        int smallSpacing = AppUtils.dpToPx(BaseApplication.getAppContext(), 8.0F);

        // A single item gets no spacing. With two items only the first gets an 8dp right gap; the
        // second matches no branch, so its outRect stays as passed in.
        if (itemCount == 1 && position == 0) {
            outRect.set(
                    0, // 左边
                    0, // 上面
                    0, // 右边
                    0 // 底部
            );
        } else if (itemCount == 2 && position == 0) {
            outRect.set(
                    0,
                    0,
                    smallSpacing, // 右边8dp
                    0
            );
        } else if (itemCount > 2 && position == 0) {
            // With more than two items, take four as an example. Position 0 gets 16/16/8/12 dp
            // (left/top/right/bottom), positions 1 and 2 get 0/16/8/12, and position 3 gets
            // 0/16/16/12.
            outRect.set(
                    defSpacing, // 左边 最左边图标间距
                    defVerticalSpacing, // 上面 图标距离顶部的距离
                    smallSpacing, // 右边 跟后面的图标间距
                    defVerticalBottomSpacing // 底部
            );
        } else if (itemCount > 2 && position == (itemCount - 1)) {
            outRect.set(
                    0, // 左边
                    defVerticalSpacing, // 上面
                    defSpacing, // 右边 最右边图标间距
                    defVerticalBottomSpacing // 底部
            );
        } else if (itemCount > 2 && position != (itemCount - 1)) {
            outRect.set(
                    0, // 左边
                    defVerticalSpacing, // 上面
                    smallSpacing, // 右边 跟后面的图标间距
                    defVerticalBottomSpacing // 底部
            );
        }
    }
}
