/*
 * Shows a full-width dialog anchored to the bottom of the screen that walks the user through
 * adding a home-screen widget in three pages. A ViewPager2 pages through them and also advances by
 * itself every eight seconds. The constructor builds the page models, choosing the last page's
 * image from the widget type. onCreate sets up the window, adapter, page callback and indicator,
 * then starts the auto-advance. GuidePageChangeCallback and ClickListener share the dialog's
 * public fields, including isAutoScroll, which tells automatic page changes from swipes;
 * realDismiss cancels any pending advance.
 */
package com.fenrivel.novel.desktopwidget.guide;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.image.fresco.option.FrescoImageOptions;
import app.common.ui.dialog.QueueableDialog;
import app.image.LogUtils2;
import app.image.NavigationBarUtils;
import app.cdn.CdnImageLoader;
import appwidget.AppWidgetType;
import app.widget.guide.DialogDismissListener;
import app.widget.guide.ManualWidgetGuidePageModel;
import app.widget.guide.PageFillRunnable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.config.ISettingConfig;

import ebooks.reader.mytopia.R;

import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ManualAddWidgetGuideDialog extends QueueableDialog {
   public final AppWidgetType widgetType;
   /**
    * Always holds three pages after construction, and the last one is the only DONE page.
    */
   public final List<ManualWidgetGuidePageModel> pages;
   /**
    * Stays null until onCreate finds it, which is why the task and the listeners check it before
    * use.
    */
   public ViewPager2 viewPager;
   /**
    * Starts true, so the first selection the pager reports is not taken as a swipe and does not
    * cancel the auto-advance.
    */
   public boolean isAutoScroll;
   /**
    * Bound to the main looper, so autoPlayTask runs on the UI thread along with the pager calls it
    * makes.
    */
   public final Handler handler;
   public final Runnable autoPlayTask;

   public ManualAddWidgetGuideDialog(AppWidgetType widgetType, Context context) {
      super(context, R.style.DialogTheme);
      Intrinsics.checkNotNullParameter(widgetType, "widgetType");
      Intrinsics.checkNotNullParameter(context, "context");
      this.widgetType = widgetType;
      Intrinsics.checkNotNullParameter(widgetType, "widgetType");
      ManualWidgetGuidePageModel[] pageArray = new ManualWidgetGuidePageModel[3];
      String lastPageImage;
      // Ordinals 0 to 3 each get their own third-page image; any other ordinal throws
      // NoWhenBranchMatchedException, so a new widget type must be added here before the dialog
      // can show it.
      switch (widgetType.ordinal()) {
         case 0:
            lastPageImage = "manual_add_widget_guide_img_3_book_shelf.png";
            break;
         case 1:
            lastPageImage = "manual_add_widget_guide_img_3_singlebook_small.png";
            break;
         case 2:
            lastPageImage = "manual_add_widget_guide_img_3_singlebook_big.png";
            break;
         case 3:
            lastPageImage = "img_440_app_widget_gold_tasks_manual_guide.png";
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      ManualWidgetGuidePageModel.ClickType firstClickType = ManualWidgetGuidePageModel.ClickType.NEXT;
      ManualWidgetGuidePageModel.ClickType secondClickType = firstClickType;
      // The image values are file names, not full addresses; GuidePageHolder prefixes them with
      // the CDN image prefix from the settings.
      pageArray[0] = new ManualWidgetGuidePageModel("manual_add_widget_guide_img_1.png", R.string.widget_add_step_title, R.string.widget_add_step_1_intro, R.string.widget_add_step_1_btn, firstClickType);
      pageArray[1] = new ManualWidgetGuidePageModel("manual_add_widget_guide_img_2.png", R.string.widget_add_step_title, R.string.widget_add_step_2_intro, R.string.widget_add_step_2_btn, secondClickType);
      pageArray[2] = new ManualWidgetGuidePageModel(lastPageImage, R.string.widget_add_step_title, R.string.widget_add_step_3_intro, R.string.widget_add_step_3_btn, ManualWidgetGuidePageModel.ClickType.DONE);
      List<ManualWidgetGuidePageModel> pageList = CollectionsKt.listOf(pageArray);
      Intrinsics.checkNotNullParameter(pageList, "pages");
      this.pages = pageList;
      this.isAutoScroll = true;
      this.handler = new Handler(Looper.getMainLooper());
      // Advances one page every 8000 ms and stops on the last page. With three pages, it moves
      // from page 0 to 1 after 8 s and from 1 to 2 after 16 s. At 24 s it finds 2 + 1 >= 3 and
      // returns without reposting. Setting isAutoScroll before setCurrentItem lets the page
      // callback treat this change as automatic.
      this.autoPlayTask = new Runnable() {
         @Override
         public void run() {
            LogUtils2.infoLog("ManualAddWidgetGuideDialog", "autoPlayTask");
            ViewPager2 pager = ManualAddWidgetGuideDialog.this.viewPager;
            if (pager != null) {
               if (pager.getCurrentItem() + 1 >= ManualAddWidgetGuideDialog.this.pages.size()) {
                  ManualAddWidgetGuideDialog.this.handler.removeCallbacks(this);
                  return;
               }

               ManualAddWidgetGuideDialog.this.isAutoScroll = true;
               pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }

            // Reposts itself even while viewPager is still null, so it keeps checking until the
            // pager exists or the task is removed.
            ManualAddWidgetGuideDialog.this.handler.postDelayed(this, 8000L);
         }
      };
   }

   /**
    * Static, with the dialog passed explicitly so that the page callback can call it; the dialog
    * must be non-null because its context creates the dots.
    */
   public static final void refreshIndicator(ManualAddWidgetGuideDialog dialog, LinearLayout indicatorLayout, int position, int pageSize) {
      Objects.requireNonNull(dialog);
      StringBuilder message = new StringBuilder();
      message.append("refreshIndicator position = ");
      message.append(position);
      message.append(" pageSize = ");
      message.append(pageSize);
      LogUtils2.infoLog("ManualAddWidgetGuideDialog", message.toString());
      int childCount;
      if (indicatorLayout != null) {
         childCount = indicatorLayout.getChildCount();
      } else {
         childCount = 0;
      }

      // Clears the old dots first, so repeated calls (one per page selection) do not stack up.
      if (childCount > 0 && indicatorLayout != null) {
         indicatorLayout.removeAllViews();
      }

      for (int index = 0; index < pageSize; ++index) {
         View indicator = new View(dialog.getContext());
         // 6dp dot size and 4dp side margin
         int size = (int)(BaseApplication.getApplication().getResources().getDisplayMetrics().density * 6.0F + 0.5F);
         int margin = (int)(BaseApplication.getApplication().getResources().getDisplayMetrics().density * 4.0F + 0.5F);
         int background;
         if (index == position) {
            background = R.drawable.shape_indicator_selected;
         } else {
            background = R.drawable.shape_indicator_unselected;
         }

         indicator.setBackgroundResource(background);
         LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
         layoutParams.setMargins(margin, 0, margin, 0);
         indicator.setLayoutParams(layoutParams);
         // With a null layout the dots are still created but never attached, so the call has no
         // visible effect.
         if (indicatorLayout != null) {
            indicatorLayout.addView(indicator);
         }
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView, or the
      // platform throws.
      this.requestWindowFeature(1);
      this.setContentView(R.layout.dialog_manual_add_widget_guide);
      // Taps outside the dialog are ignored; the close icon wired below and the DONE page's button
      // are what dismiss it.
      this.setCanceledOnTouchOutside(false);
      Window window = this.getWindow();
      if (window != null) {
         // The dialog spans full width (-1, MATCH_PARENT) with wrapped height (-2). Type 1000 is
         // TYPE_APPLICATION_PANEL.
         window.setLayout(-1, -2);
         window.setType(1000);
         window.setGravity(Gravity.BOTTOM);
         window.setWindowAnimations(R.style.picker_view_slide_anim);
         window.setDimAmount(0.5F);
      }

      ((ImageView)this.findViewById(R.id.iv_close)).setOnClickListener(new DialogDismissListener(this));
      this.viewPager = (ViewPager2)this.findViewById(R.id.widget_manual_guide_dialog_viewpager);
      LinearLayout indicatorLayout = (LinearLayout)this.findViewById(R.id.widget_manual_guide_dialog_indicator);
      AbsRecyclerViewAdapter adapter = new GuidePageAdapter();
      adapter.setDataList(this.pages);
      ViewPager2 pager = this.viewPager;
      if (pager != null) {
         pager.setAdapter(adapter);
      }

      pager = this.viewPager;
      if (pager != null) {
         pager.registerOnPageChangeCallback(new GuidePageChangeCallback(this, indicatorLayout));
      }

      // Posting defers this work to a later pass of the main message queue, after the current
      // setup has finished.
      indicatorLayout.post(new PageFillRunnable(this, indicatorLayout));
      // Up to Android 10 (API 29), the root's bottom padding grows by the navigation bar height,
      // which keeps the dialog content above that bar.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
         View root = this.findViewById(R.id.root_container);
         root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), NavigationBarUtils.getNavigationBarHeight(root.getContext()) + root.getPaddingBottom());
      }

      // Schedules the first auto-advance 8 s after creation; each later one is posted by the task
      // itself.
      this.handler.postDelayed(this.autoPlayTask, 8000L);
   }

   @Override
   public void realDismiss() {
      // Removes the pending advance before dismissing, so the main-thread handler does not move
      // the pager of a dismissed dialog.
      this.handler.removeCallbacks(this.autoPlayTask);
      super.realDismiss();
   }

   public final class GuidePageAdapter extends AbsRecyclerViewAdapter {
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         return new GuidePageHolder(parent);
      }

      public final class GuidePageHolder extends AbsRecyclerViewHolder {
         @Override
         public void bindData(Object model, int position) {
            // A null entry leaves the image unset; otherwise the image URL is the CDN prefix
            // followed by the page's file name.
            ManualWidgetGuidePageModel page = (ManualWidgetGuidePageModel)model;
            if (page != null) {
               SimpleDraweeView imageView = (SimpleDraweeView)this.itemView.findViewById(R.id.image_item);
               CdnImageLoader loader = CdnImageLoader.INSTANCE;
               String imageUrl = ISettingConfig.IMPL.getCdnImgPrefix() + page.imageCdn;
               loader.displayImage(imageView, imageUrl, FrescoImageOptions.DEFAULT_SCALE_TYPE);
            }

         }

         public GuidePageHolder(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manual_widget_guide, parent, false));
         }
      }
   }
}
