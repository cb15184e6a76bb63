/*
 * Switches the over-scroll edges of an OverScrollView on when the reader sits at the very first or
 * very last page of the comic. Both page handlers read the visible item range from the frame
 * controller's RecyclerView through its LinearLayoutManager, then ask comicProvider about first or
 * last chapter and page. onPageSelected acts only in vertical mode and onPageScrolled only in
 * horizontal mode. Loading changes clear one edge flag on the same view.
 */
package app.comic.scroll2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.widget.ToastHelper;
import app.comic.ComicReader;
import app.comic.listener.PageListener;

import com.belnevio.comic.lib.ui.firstLastTips.OverScrollView;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class ComicScrollListener implements PageListener {

  /**
   * Gives the reading direction config, the frame controller's RecyclerView and the chapter and
   * page position checks.
   */
  public final ComicReader comicClient;

  /**
   * The view whose edges get enabled; its getBottom() is also the limit for the vertical end
   * check.
   */
  public final OverScrollView overScrollView;

  public ComicScrollListener(ComicReader comicClient, OverScrollView mOverScrollView) {
    Intrinsics.checkNotNullParameter(comicClient, "comicClient");
    Intrinsics.checkNotNullParameter(mOverScrollView, "mOverScrollView");

    this.comicClient = comicClient;
    this.overScrollView = mOverScrollView;
  }

  @Override
  public void onPageSelected(int selection) {
    // Runs only in vertical mode, because onPageScrolled covers horizontal mode; selection itself
    // is never read.
    if (!(comicClient.comicConfig.isHorizontal())) {
      RecyclerView.LayoutManager mLayoutManager = comicClient.frameController.getRecyclerView().getLayoutManager();
      // Any other layout manager gives null here, and the method then does nothing.
      LinearLayoutManager linearLayoutManager = (LinearLayoutManager) (mLayoutManager instanceof LinearLayoutManager ? mLayoutManager : null);
      if (linearLayoutManager!= null) {
        Integer firstViewTop = null;
        Integer lastViewBottom = null;
        // When nothing is visible this is RecyclerView.NO_POSITION, so no view is found, the value
        // stays null and no edge is enabled.
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        View v = linearLayoutManager.findViewByPosition(firstPosition);
        if (v!=null) {
          firstViewTop = v.getTop();
        }
        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
        View lastView = linearLayoutManager.findViewByPosition(lastPosition);
        if (lastView!= null) {
          lastViewBottom = lastView.getBottom();
        }

        // 滚动到顶部且到了翻页末尾
        if (firstViewTop!=null && firstViewTop.intValue() <= 0 && comicClient.comicProvider.isFirstChapter() && comicClient.comicProvider.isFirstPage()) {
          // For example, a first item with top -12 on the first page of the first chapter opens
          // the start edge. The end check runs only when this one fails.
          overScrollView.enableStartOverScroll();
        } else if (lastViewBottom!= null&& lastViewBottom.intValue() <= overScrollView.getBottom() && comicClient.comicProvider.isLastChapter() && comicClient.comicProvider.isLastPage()) {
          // 滚动到底部且到了翻页末尾
          overScrollView.enableEndOverScroll();
        }
      }
    }
  }

  @Override
  public void onPageScrolled(int scrollState) {
    if (comicClient.comicConfig.isHorizontal()) {
      RecyclerView.LayoutManager mLayoutManager = comicClient.frameController.getRecyclerView().getLayoutManager();
      LinearLayoutManager linearLayoutManager = (LinearLayoutManager) (mLayoutManager instanceof LinearLayoutManager ? mLayoutManager : null);
      if (linearLayoutManager!= null) {
        Integer firstViewTop = null;
        Integer lastViewBottom = null;
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        View v = linearLayoutManager.findViewByPosition(firstPosition);
        if (v!= null) {
          // In horizontal mode both Integers hold left edges despite their names: the first
          // visible view's left here and the last visible view's left below.
          firstViewTop = v.getLeft();
        }
        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
        View lastView = linearLayoutManager.findViewByPosition(lastPosition);
        if (lastView!= null) {
          lastViewBottom = lastView.getLeft();
        }
        // 正在向左滑动
        if (scrollState < 0) {
          if (comicClient.comicConfig.isLeftToRight()) {
            //正在滑向首页
            if (firstViewTop != null && firstViewTop.intValue() >= 0 && comicClient.comicProvider.isFirstChapter() && comicClient.comicProvider.isFirstPage()) {
              overScrollView.enableStartOverScroll();
              ToastHelper.showResToast(R.string.read_process_first_page_toast);
            }
          } else {
            // 滚动到顶部且到了翻页末尾
            if (lastViewBottom != null&&lastViewBottom.intValue() >= 0 && comicClient.comicProvider.isLastChapter() && comicClient.comicProvider.isLastPage()) {
              // With right-to-left reading, a leftward swipe is tested against the last visible
              // view and the last chapter and page.
              overScrollView.enableStartOverScroll();
            }
          }
        } else if (scrollState > 0) {
          if (comicClient.comicConfig.isLeftToRight()) {
            // 已滑向尾页
            if (lastViewBottom != null&&lastViewBottom.intValue() <= 0 && comicClient.comicProvider.isLastChapter() && comicClient.comicProvider.isLastPage()) {
              overScrollView.enableEndOverScroll();
              // Only the left-to-right branches show a toast; the right-to-left branches change
              // the edge with no message.
              ToastHelper.showResToast(R.string.read_process_last_page_toast);
            }
          } else if (firstViewTop!= null&& firstViewTop.intValue() <= 0 && comicClient.comicProvider.isFirstChapter() && comicClient.comicProvider.isFirstPage()) {
              // 滚动到底部且到了翻页末尾
              overScrollView.enableEndOverScroll();
          }
        }
      }
    }
  }

  @Override
  public void onLoadingChanged(boolean isLoading) {
    // Each call clears exactly one flag: the start flag while loading, the end flag otherwise.
    // Nothing here sets either flag back to true.
    if (isLoading) {
      overScrollView.startEdgeEnabled = false;
    } else {
      overScrollView.endEdgeEnabled = false;
    }
  }
}
