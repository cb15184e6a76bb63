/*
 * Keeps the guide dialog in step with its pager. On each page selection it tells a manual swipe
 * from an automatic advance, updates the title, description and button text, and rebinds the
 * button to a ClickListener for that page. It then redraws the indicator dots and reports
 * add_widget_card_show. It reads and writes the dialog's isAutoScroll flag, which the dialog's
 * autoPlayTask sets just before it advances the pager.
 */
package com.fenrivel.novel.desktopwidget.guide;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.util2.AppUtils;
import analytics.event.Params;
import app.report2.ReportManager;
import app.image.LogUtils2;
import app.activity.ActivityRecordManager;
import appwidget.AppWidgetType;
import app.widget.guide.ManualWidgetGuidePageModel;

import com.fenrivel.novel.pages.main.MainFragmentActivity;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class GuidePageChangeCallback extends ViewPager2.OnPageChangeCallback {
   public final ManualAddWidgetGuideDialog dialog;
   public final LinearLayout indicatorLayout;

   public GuidePageChangeCallback(ManualAddWidgetGuideDialog dialog, LinearLayout indicatorLayout) {
      super();
      this.dialog = dialog;
      this.indicatorLayout = indicatorLayout;
   }

   @Override
   public void onPageSelected(int position) {
      super.onPageSelected(position);
      // Ignores positions past the end of the page list, so get(position) below cannot go out of
      // range.
      if (position >= this.dialog.pages.size()) {
         return;
      }

      LogUtils2.infoLog("ManualAddWidgetGuideDialog", AppUtils.newBuilderWithIntAndText("onPageSelected position = ", position, " isAutoScroll = ").append(this.dialog.isAutoScroll).toString());
      // a manual swipe stops the automatic paging
      if (!this.dialog.isAutoScroll) {
         // Removing the pending task ends autoplay for good, because after onCreate only the task
         // itself posts the next run.
         this.dialog.handler.removeCallbacks(this.dialog.autoPlayTask);
      }

      // Cleared after every selection, so the next selection counts as manual unless autoPlayTask
      // sets the flag again before moving the pager.
      this.dialog.isAutoScroll = false;
      ManualWidgetGuidePageModel model = this.dialog.pages.get(position);
      ((TextView)this.dialog.findViewById(R.id.widget_manual_guide_dialog_title)).setText(model.titleRes);
      ((TextView)this.dialog.findViewById(R.id.widget_manual_guide_dialog_desc)).setText(model.descRes);
      ((TextView)this.dialog.findViewById(R.id.widget_manual_guide_dialog_btn)).setText(model.btnTextRes);
      ((TextView)this.dialog.findViewById(R.id.widget_manual_guide_dialog_btn)).setOnClickListener(new ClickListener(this.dialog, model, position));
      // Rebuilds all the dots with the selected one at position; with three pages and position 1,
      // the middle dot gets the selected shape.
      ManualAddWidgetGuideDialog.refreshIndicator(this.dialog, this.indicatorLayout, position, this.dialog.pages.size());
      AppWidgetType widgetType = this.dialog.widgetType;
      Activity activity = ActivityRecordManager.getInstance().getLastVisibleActivity();
      MainFragmentActivity mainActivity;
      if (activity instanceof MainFragmentActivity) {
         mainActivity = (MainFragmentActivity)activity;
      } else {
         mainActivity = null;
      }

      String widgetName = "";
      String tabName;
      if (mainActivity != null) {
         tabName = mainActivity.currentTabName();
      } else {
         tabName = "";
      }

      Boolean initial = false;

      Intrinsics.checkNotNullParameter(widgetType, "widgetType");
      Params params = new Params();
      int ordinal = widgetType.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1 && ordinal != 2) {
            if (ordinal == 3) {
               widgetName = "widget_coin";
            }
         } else {
            widgetName = "cold_start";
         }
      } else {
         widgetName = "continue_reading";
      }

      // card_step is the zero-based position, so the first page is reported as 0 and the last of
      // three as 2.
      AppUtils.putTwoParams(params, "widget_name", widgetName, position, "card_step");
      String popupType;
      if (Intrinsics.areEqual(initial, Boolean.TRUE)) {
         popupType = "initial";
      } else {
         popupType = "guide";
      }

      params.put("popup_type", popupType);
      params.put("tab_name", tabName);
      ReportManager.reportEvent("add_widget_card_show", params);
   }
}
