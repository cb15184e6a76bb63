/*
 * Handles a drag past the end of the continue-reading row. A pull is allowed only when the
 * holder's history list has more than 8 entries. Reaching the end opens the history page and
 * reports a click_module event with click_to "more". The pull start and release callbacks do
 * nothing, and no end action is supplied.
 */
package com.fenrivel.novel.pages.mine.settings.holder;

import androidx.recyclerview.widget.RecyclerView;

import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.anim.margin.BookHistoryItem;
import app.navigation.AppNavigator;

import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;

import java.util.List;

import kotlin.Unit;

public final class HistoryPullToEndListener implements DragToEndRecyclerView.PullToEndListener {
   public final DragToEndRecyclerView recyclerView;
   public final MineHistoryListHolder holder;

   @Override
   public boolean isPullAllowed(boolean dragging) {
      List<BookHistoryItem> historyList = this.holder.historyList;
      // A null list maps to -1, so no pull is allowed. Otherwise 8 items gives false and 9 gives
      // true. The check uses the full list, not the part the adapter shows.
      return (historyList != null ? historyList.size() : -1) > 8;
   }

   @Override
   public void onItemAtEnd(int position, RecyclerView.ViewHolder lastVh) {

      PageRecorder params = new PageRecorder();
      params.extraInfo.put("tab_name", "my");
      params.extraInfo.put("module_name", "my_continue_reading");
      params.extraInfo.put("page_type", "landing_page");
      // The tab, module and landing page_type travel to the history page in the recorder's
      // extraInfo.
      AppNavigator.INSTANCE.openHistory(this.recyclerView.getContext(), params);

      String moduleName = "my_continue_reading";
      String tabName = "my";
      Params param = new Params();
      param.put("tab_name", tabName);
      param.put("module_name", moduleName);
      String clickTo = "more";
      // clickTo is the constant "more", so this check always passes.
      if (!(clickTo.length() == 0)) {
         param.put("click_to", clickTo);
      }

      ReportManager.reportEvent("click_module", param);

   }

   @Override
   public void onPullStart() {

   }
   @Override
   public void onPullRelease() {

   }
   @Override
   public kotlin.jvm.functions.Function0<Unit> getEndAction() {
      return null;
   }

   public HistoryPullToEndListener(DragToEndRecyclerView recyclerView, MineHistoryListHolder holder) {
      this.recyclerView = recyclerView;
      this.holder = holder;
   }
}
