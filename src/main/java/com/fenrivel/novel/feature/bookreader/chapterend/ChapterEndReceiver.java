/*
 * Reacts to the "reader_add_bookshelf" broadcast. For each id in its "bookId_list" extra, it finds
 * every matching item in the owner layout's recommendation adapter and requests a partial rebind
 * of that position. The Boolean.TRUE payload makes ChapterEndRecommendAdapter rebind only the
 * shelf icon instead of the whole card.
 */
package com.fenrivel.novel.feature.bookreader.chapterend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.book.model.ItemDataModel;

import com.fenrivel.novel.common.adapter.ReaderRecommendAdapter;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 书籍加入书架后刷新对应推荐条目的Receiver。
 */
public final class ChapterEndReceiver extends BroadcastReceiver {
  
  public final ChapterEndRecommendLayoutV395 owner;
  
  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null) {
      return;
    }
    if (TextUtils.isEmpty(intent.getAction())) {
      return;
    }
    
    String act = intent.getAction();
    // 执行书籍到“加入书架”操作展示状态的更新
    // 找到对应的书籍和位置
    if ("reader_add_bookshelf".equals(act)) {
      ArrayList<String> bookIds = intent.getStringArrayListExtra("bookId_list");
      if (bookIds != null) {
        for (String bookId : bookIds) {
          // The adapter is read from the owner again for each id, so a rebind that replaced it is
          // picked up. Nothing happens until bind() has created one.
          ReaderRecommendAdapter adapter = owner.recommendAdapter;
          if (adapter != null) {
            Iterable items = adapter.items;
            if (items != null) {
              int index = 0;
              for (Object element : items) {
                ItemDataModel item = (ItemDataModel) element;
                if (Objects.equals(bookId, item.bookId)) {
                  // 书架状态更新
                  RecyclerView.Adapter current = owner.recommendAdapter;
                  if (current != null) {
                    current.notifyItemChanged(index, Boolean.TRUE);
                  }
                }
                // The index counts every element in list order, so it equals the adapter position.
                // If a book id appears more than once, each matching position is notified.
                index++;
              }
            }
          }
        }
      }
    }
  }
  
  public ChapterEndReceiver(ChapterEndRecommendLayoutV395 owner) {
    super();
    this.owner = owner;
  }
}
