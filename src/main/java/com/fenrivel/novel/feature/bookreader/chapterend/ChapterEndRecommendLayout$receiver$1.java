/*
 * Listens for broadcasts saying books were added to the shelf. For each added id that is found
 * among the layout's recommended items, it asks the adapter to rebind that row with a TRUE
 * payload. The item animator is cleared first, so the row refreshes without the change animation.
 * The adapter's payload bind treats TRUE apart from a full rebind.
 */
package com.fenrivel.novel.feature.bookreader.chapterend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.book.model.ItemDataModel;

import com.fenrivel.novel.common.adapter.ReaderRecommendAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterEndRecommendLayout$receiver$1 extends BroadcastReceiver {
   public final ChapterEndRecommendLayout layout;

   public ChapterEndRecommendLayout$receiver$1(ChapterEndRecommendLayout layout) {
      this.layout = layout;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      // Intents that are null, or that carry no action, are ignored.
      if (intent == null) {
         return;
      }

      if (TextUtils.isEmpty(intent.getAction())) {
         return;
      }

      String action = intent.getAction();
      // The hash comparison is a quick filter; the equals check after it ensures only the exact
      // action string gets through.
      if (action != null && action.hashCode() == -958364601 && action.equals("reader_add_bookshelf")) {
         Iterable<String> stringArrayListExtra = intent.getStringArrayListExtra("bookId_list");
         // With no id list in the intent, nothing is refreshed.
         if (stringArrayListExtra != null) {
            ChapterEndRecommendLayout currentLayout = this.layout;
            // Each id is checked against every item. A book listed twice has both rows refreshed,
            // and an id that is not in the list changes nothing.
            for (String bookId : stringArrayListExtra) {
               ReaderRecommendAdapter recommendAdapter = currentLayout.adapter;
               if (recommendAdapter != null) {
                  Iterable items = recommendAdapter.items;
                  if (items != null) {
                     int index = 0;
                     for (Object item : items) {
                        int nextIndex = index + 1;
                        // index starts at 0 and grows by one per item, so it only goes negative if
                        // the count passes Integer.MAX_VALUE; an exception is thrown then, rather
                        // than using a wrapped index.
                        if (index < 0) {
                           CollectionsKt.throwIndexOverflow();
                           throw null;
                        }

                        if (Intrinsics.areEqual(bookId, ((ItemDataModel) item).bookId)) {
                           currentLayout.recyclerView.setItemAnimator(null);
                           RecyclerView.Adapter changedAdapter = currentLayout.adapter;
                           if (changedAdapter != null) {
                              changedAdapter.notifyItemChanged(index, Boolean.TRUE);
                           }
                        }

                        index = nextIndex;
                     }
                  }
               }
            }
         }
      }

   }
}
