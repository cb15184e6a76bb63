/*
 * Handles a tap on one recommended book at the end of a chapter. It opens that book through the
 * navigator and passes along the adapter's current item list. It then sends two reports, a book
 * click and a module click, and finally marks the layout as clicked. Every input is captured when
 * the adapter binds the row, so the values used describe that row as it was bound.
 */
package com.fenrivel.novel.feature.bookreader.chapterend;

import android.content.Context;
import android.view.View;

import app.report2.PageRecorder;
import app.reader.report.ReaderMonitor;
import app.book.model.BookCategory;
import app.book.model.ItemDataModel;
import app.navigation.AppNavigator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ChapterEndRecommendLayout$ChapterEndRecommendAdapter$RecommendClickListener implements View.OnClickListener {
   public final ChapterEndRecommendLayout layout;
   public final ItemDataModel item;
   public final PageRecorder recorder;
   public final ChapterEndRecommendLayout.ChapterEndRecommendAdapter adapter;
   public final int genre;
   public final int position;
   /**
    * The tab name is held in a Ref rather than a plain String, so a click reads whatever the Ref's
    * element holds at that moment, not a copy taken when this listener was built.
    */
   public final Ref.ObjectRef<String> tabName;

   @Override
   public final void onClick(View v) {
      AppNavigator navigator = AppNavigator.INSTANCE;
      Context context = this.layout.getContext();
      ItemDataModel clickedItem = this.item;
      AppNavigator.openBook$default(navigator, context, clickedItem.bookId, this.recorder, null, 0, 0, false, clickedItem.genre, null, null, false, this.adapter.items, null, null, null, null, null, null, 259960);
      ChapterEndRecommendLayout.ChapterEndRecommendAdapter recommendAdapter = this.adapter;
      String bookId = this.layout.bookId;
      // A layout that was never bound has a null bookId; in that case an empty string is reported
      // as the source book, so both report calls get a non-null id.
      if (bookId == null) {
         bookId = "";
      }

      int itemGenre = this.genre;
      int itemPosition = this.position;
      String tabNameValue = this.tabName.element;
      PageRecorder pageRecorder = this.recorder;
      // This throws if the recorder given at bind time is null. The navigation call above has
      // already run by then, so the book opens but nothing is reported.
      Intrinsics.checkNotNullExpressionValue(pageRecorder, "recorder");
      ReaderMonitor monitor = ReaderMonitor.INSTANCE;
      // The reported book is the bound item, so it matches the book that was opened even if the
      // adapter rows changed after binding.
      ReaderMonitor.reportClickBook$default(monitor, clickedItem.bookId, itemGenre, itemPosition, "chapter_end", bookId, tabNameValue, "common", this.layout.filterPageParams(pageRecorder), recommendAdapter.recommendInfo, null, 512);
      monitor.logClickModule(bookId, tabNameValue, "chapter_end", this.layout.chapterId, this.layout.position, "book", BookCategory.NOVEL.getValue());
      // This is set last, after both reports have been sent, so the layout counts as clicked only
      // once reporting has returned.
      this.layout.setClicked(true);
   }

   public ChapterEndRecommendLayout$ChapterEndRecommendAdapter$RecommendClickListener(ChapterEndRecommendLayout layout, ItemDataModel item, PageRecorder recorder, ChapterEndRecommendLayout.ChapterEndRecommendAdapter adapter, int genre, int position, Ref.ObjectRef<String> tabName) {
      this.layout = layout;
      this.item = item;
      this.recorder = recorder;
      this.adapter = adapter;
      this.genre = genre;
      this.position = position;
      this.tabName = tabName;
   }
}
