/*
 * Gives each card of the horizontal chapter-end recommendation list its left and right spacing,
 * based on its adapter position. Offsets stay unchanged when the list has no adapter or the view
 * has no position.
 */
package com.fenrivel.novel.feature.bookreader.chapterend;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ScreenUtils;

/**
 * 章末推荐列表间距：首项左侧24dp，末项右侧24dp，其余右侧16dp
 */
public final class ChapterEndItemDecoration extends RecyclerView.ItemDecoration {
  
  @Override
  public void getItemOffsets(
    Rect outRect,
    View view,
    RecyclerView parent, RecyclerView.State state
  ) {
    RecyclerView.Adapter adapter = parent.getAdapter();
    if (adapter != null) {
      int itemCount = adapter.getItemCount();
      int position = parent.getChildAdapterPosition(
        view);
      if (position == -1) {
        return;
      }
      
      int spacing = ScreenUtils.dp2px(16f);
      // With 5 items, position 0 gets 24dp left and 16dp right, position 4 gets 0 and 24dp, and
      // positions 1 to 3 get 0 and 16dp. A list with a single item also takes this first branch.
      if (position == 0) {
        outRect.left = ScreenUtils.dp2px(24f);
        outRect.right = spacing;
      } else if (position == itemCount - 1) {
        outRect.left = 0;
        outRect.right = ScreenUtils.dp2px(24f);
      } else {
        outRect.left = 0;
        outRect.right = spacing;
      }
    }
  }
}
