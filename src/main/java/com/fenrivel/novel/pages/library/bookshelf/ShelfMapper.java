/*
 * Runs as the map step of the history load in BookShelfViewModel. It first saves every server book
 * info, then builds records from the history list and joins them with locally stored read
 * progress. Items are sorted with BookHistoryComparator before the elapsed time since the request
 * started is logged.
 */
package com.fenrivel.novel.pages.library.bookshelf;

import android.os.SystemClock;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ReadHistoryInfo;

import core.ext.collection.sort.CollectionSorter;
import core.reader.app.book.key.BookKey;
import core.reader.app.book.record.BookRecord;
import core.reader.app.book.record.ReadProgress;
import core.reader.app.catalog.store.BookApiClient;
import core.reader.app.page.common.type.BookType;
import core.reader.app.page.library.history.BookHistoryItem;
import core.reader.app.page.library.shelf.BookHistoryComparator;
import core.reader.app.page.library.shelf.repository.BookRepository;
import core.reader.app.progress.BookCache;
import core.reader.base.model.EventParams;
import core.reader.base.report.Analytics;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/** Turns the server read history into history items and reports the load time. */
public final class ShelfMapper implements Function {
   /**
    * elapsedRealtime value taken when the request started; for example, a start of 10000 and a
    * finish at 10350 log a load_time of 350 ms, unaffected by wall-clock changes.
    */
   public final long startTime;

   @Override
   public Object apply(Object o) {
      List historyList = (List) o;
      ArrayList displayList = new ArrayList();
      ArrayList<ApiBookInfo> bookInfoList = new ArrayList<>();
      Iterable progressList = BookRepository.getRepository().readProgressList();
      // Keyed by book id and type; if two progress entries share a key, the later one wins.
      HashMap progressMap = new HashMap();
      for (ReadProgress progress : (Iterable<ReadProgress>) progressList) {
         progressMap.put(new BookKey(progress.bookId, progress.bookType), progress);
      }

      Iterator iterator = historyList.iterator();
      while (iterator.hasNext()) {
         ApiBookInfo bookInfo = ((ReadHistoryInfo) iterator.next()).bookInfo;
         bookInfoList.add(bookInfo);
      }

      BookApiClient.getStore().saveBooks(bookInfoList);
      List<BookRecord> records = BookCache.getCache().buildRecords(historyList, false);
      // History entries whose book has no built record are skipped; a book that appears twice in
      // the history yields two items.
      LinkedHashMap recordMap = new LinkedHashMap();
      for (BookRecord record : records) {
         recordMap.put(new BookKey(record.bookId, record.bookType), record);
      }

      for (ReadHistoryInfo historyItem : (List<ReadHistoryInfo>) historyList) {
         ApiBookInfo bookInfo = historyItem.bookInfo;
         BookRecord record = (BookRecord) recordMap.get(new BookKey(bookInfo.id, bookInfo.type));
         if (record != null) {
            BookHistoryItem bookHistoryItem = new BookHistoryItem(record);
            ReadProgress progress = (ReadProgress) progressMap.get(new BookKey(record.bookId, record.bookType));
            if (progress != null) {
               bookHistoryItem.progress = progress.progress;
            }

            // True when local progress exists for the same book id under type READ, whatever the
            // record's own type is.
            bookHistoryItem.read = progressMap.containsKey(new BookKey(bookHistoryItem.bookProgress.bookId, BookType.READ));
            // Only the exact string "1" gates the item; null or any other value gives false.
            bookHistoryItem.ageGated = "1".equals(historyItem.bookInfo.filteredByPelneFen);
            displayList.add(bookHistoryItem);
         }
      }

      // Sorting is skipped for zero or one item.
      if (displayList.size() > 1) {
         CollectionSorter.sortWith(displayList, new BookHistoryComparator());
      }

      long loadTime = SystemClock.elapsedRealtime() - this.startTime;
      EventParams params = new EventParams();
      params.put("position", "read_history");
      params.put("load_time", Long.valueOf(loadTime));
      Analytics.log("load_time", params);
      return displayList;
   }

   public ShelfMapper(long startTime) {
      this.startTime = startTime;
   }
}
