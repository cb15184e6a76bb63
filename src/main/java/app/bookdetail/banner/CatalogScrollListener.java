/*
 * Shows or hides the comic catalog's return-to-current-chapter button as the list scrolls. Any
 * scroll state other than idle hides the button. Once the list comes to rest, the current
 * chapter's row is looked up among the visible children: the button is shown when that row is off
 * screen and hidden when it is on screen. Showing reports a show event, slides the button in,
 * points its icon toward the chapter and sets its background. All views and values come from the
 * panel, and the listener keeps no state of its own.
 */
package app.bookdetail.banner;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import analytics.event.Params;
import app.report2.ReportManager;
import app.ui.listview.EmptyScrollListener;
import app.image.ScreenUtils;
import app.image.ViewUtils;
import app.bookdetail.catalog.VolumeCatalogAdapter;
import app.book.model.BookCategory;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.ClickBackConfig;
import app.outline.gen.helper.Outlines;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.shape.ShapeButton;

import ebooks.reader.mytopia.R;

public final class CatalogScrollListener extends EmptyScrollListener {
   public final ComicCatalogPanel panel;

   public CatalogScrollListener(ComicCatalogPanel panel) {
      super();
      this.panel = panel;
   }

   @Override
   public void onScrollStateChanged(AbsListView view, int scrollState) {
      // 0 is AbsListView's idle state; the scrolling states fall through to hiding the button.
      if (scrollState == 0) {
         ComicCatalogPanel panel = this.panel;
         ClickBackConfig config = SsConfigManager.getValue("comic_catalog_v370", new ClickBackConfig(false, false, 3));
         // With the config's click-back flag off, a resting list changes nothing.
         if (!config.getClickBack()) {
            return;
         }

         ListView listView = panel.catalogList;
         if (listView != null) {
            VolumeCatalogAdapter adapter = panel.adapter;
            if (adapter != null) {
               // With no laid-out rows there is nothing to compare against, so the button is
               // hidden.
               if (listView.getChildCount() == 0) {
                  panel.hideReturnButton();
                  return;
               }

               String chapterId = panel.getCurrentChapterId();
               if (chapterId.length() == 0) {
                  return;
               }

               int headerCount = listView.getHeaderViewsCount();
               // ListView positions count header views first, so one header and chapter index 10
               // give position 11.
               int position = adapter.findChapterPosition(chapterId) + headerCount;
               int firstVisible = listView.getFirstVisiblePosition();
               int lastVisible = listView.getLastVisiblePosition();
               View currentItemView = null;
               // getChildAt is relative to the first visible row, so firstVisible 8 and position
               // 11 give child 3. Rows outside the visible range leave currentItemView null.
               if (firstVisible <= position && position <= lastVisible) {
                  currentItemView = listView.getChildAt(position - firstVisible);
               }

               if (currentItemView == null || !ViewUtils.isShownOnScreen(currentItemView)) {
                  ShapeButton retButton = panel.returnButton;
                  // Checking visibility first logs one show event per appearance rather than one
                  // per idle scroll. The order is the 1-based chapter index, so chapter index 10
                  // reports 11.
                  if (retButton == null || retButton.getVisibility() != View.VISIBLE) {
                     String bookId = panel.bookId;
                     int genre = BookCategory.COMIC.getValue();
                     String detailType = panel.getDetailType();
                     Params params = Outlines.newPairEntry("book_id", bookId);
                     params.put("order", position - headerCount + 1);
                     params.put("genre", genre);
                     params.put("detail_type", detailType);
                     ReportManager.reportEvent("show_catalogue_return", params);
                  }

                  config = SsConfigManager.getValue("comic_catalog_v370", new ClickBackConfig(false, false, 3));
                  if (config.getClickBack()) {
                     ShapeButton animButton = panel.returnButton;
                     if (animButton != null) {
                        // Animates to full opacity and zero offset over 400 ms, starting from the
                        // pose that ReturnButtonShowListener sets when the animation begins.
                        ViewPropertyAnimator anim = animButton.animate().setInterpolator(panel.interpolator).setDuration(400L).alpha(1.0F).translationY(ScreenUtils.dp2px(0.0F));
                        anim.setListener(new ReturnButtonShowListener(animButton));
                        anim.start();
                     }

                     ShapeButton shownButton = panel.returnButton;
                     if (shownButton != null) {
                        shownButton.setVisibility(View.VISIBLE);
                     }
                  }

                  // Only a chapter before the first visible row gets the up icon; every other
                  // off-screen case gets the down icon.
                  boolean above = position < firstVisible;
                  int resId = above ? R.drawable.icon_return_chapter_up : R.drawable.icon_return_chapter_down;
                  Drawable drawable = ContextCompat.getDrawable(BaseApplication.getAppContext(), resId);
                  ShapeButton iconButton = panel.returnButton;
                  if (iconButton != null) {
                     iconButton.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
                  }

                  ShapeButton colorButton = panel.returnButton;
                  if (colorButton != null) {
                     int color = ContextCompat.getColor(BaseApplication.getAppContext(), com.fenrivel.novel.platform.baseres.R.color.bg_catalog_return_white);
                     // A resolved color of 0 keeps the button's current background.
                     if (color != 0) {
                        colorButton.bgColor = color;
                     }
                     colorButton.requestLayout();
                  }
               } else {
                  panel.hideReturnButton();
               }
            }
         }
      } else {
         this.panel.hideReturnButton();
      }

   }
}
