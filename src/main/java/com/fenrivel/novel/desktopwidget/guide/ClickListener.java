/*
 * Handles a tap on the guide dialog's button for one page. It reports an add_widget_card_click
 * event describing the widget, the page and the current tab, then either moves the pager to the
 * next page or dismisses the dialog. GuidePageChangeCallback creates a new instance each time a
 * page is selected, binding that page's model and position.
 */
package com.fenrivel.novel.desktopwidget.guide;

import android.app.Activity;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.util2.AppUtils;
import analytics.event.Params;
import app.report2.ReportManager;
import app.activity.ActivityRecordManager;
import appwidget.AppWidgetType;
import app.widget.guide.ManualWidgetGuidePageModel;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
   public final ManualAddWidgetGuideDialog dialog;
   public final ManualWidgetGuidePageModel model;
   /**
    * Zero-based page index; it is reported as card_step and used to pick the next page.
    */
   public final int position;

   @Override
   public final void onClick(View v) {
      ClickAgent.onClick(v);
      AppWidgetType widgetType = this.dialog.widgetType;
      ManualWidgetGuidePageModel.ClickType clickType = this.model.clickType;
      int step = this.position;
      // The tab name is read from the last visible activity only when that activity is a
      // MainFragmentActivity; otherwise tab_name is reported as an empty string.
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

      // Fixed at false, so popup_type below always resolves to guide.
      Boolean initial = false;

      Intrinsics.checkNotNullParameter(widgetType, "widgetType");
      Intrinsics.checkNotNullParameter(clickType, "clickType");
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

      AppUtils.putTwoParams(params, "widget_name", widgetName, step, "card_step");
      ManualWidgetGuidePageModel.ClickType doneType = ManualWidgetGuidePageModel.ClickType.DONE;
      // A DONE page reports Add widget, and every other click type reports Next.
      params.put("clicked_position", clickType == doneType ? "Add widget" : "Next");
      params.put("popup_type", Intrinsics.areEqual(initial, Boolean.TRUE) ? "initial" : "guide");
      params.put("tab_name", tabName);
      ReportManager.reportEvent("add_widget_card_click", params);
      // With the three pages the dialog builds, a NEXT tap on page 0 moves to page 1 and one on
      // page 1 moves to page 2. A DONE tap, which only the last page has, closes the dialog. Any
      // other case does nothing after the event is reported.
      if (this.model.clickType == ManualWidgetGuidePageModel.ClickType.NEXT && this.position + 1 <= this.dialog.pages.size()) {
         ViewPager2 pager = this.dialog.viewPager;
         if (pager != null) {
            pager.setCurrentItem(this.position + 1, true);
         }
      } else if (this.model.clickType == doneType) {
         this.dialog.dismiss();
      }

   }

   public ClickListener(ManualAddWidgetGuideDialog dialog, ManualWidgetGuidePageModel model, int position) {
      this.dialog = dialog;
      this.model = model;
      this.position = position;
   }
}
