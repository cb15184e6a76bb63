/*
 * Sorts BookHistory entries by the updateTime of the BookProgress found in infoMap under each
 * entry's book id.
 */
package continueread;

import app.book.db.BookProgress;
import app.book.history.entity.BookHistory;
import app.settings.ssconfig.AppUtilsKt;

import java.util.Comparator;
import java.util.HashMap;

public final class DownloadTimeComparator<T> implements Comparator {
    public final HashMap infoMap;

     public DownloadTimeComparator(HashMap hashMap) {
          this.infoMap = hashMap;
     }

     // Newest update first; books without progress count as time 0.
     @Override
     public final int compare(Object first, Object second) {
          BookHistory firstHistory = (BookHistory) first;
          BookProgress firstProgress = (BookProgress) infoMap.get(firstHistory.bookId);
          // Negating both times turns the ascending compareNullable into a descending order. Times
          // 200 and 100 become -200 and -100, so the 200 entry sorts first, and a missing progress
          // (0) sorts after any positive time.
          Long firstTime = -(firstProgress != null ? firstProgress.updateTime : 0L);
          BookHistory secondHistory = (BookHistory) second;
          BookProgress secondProgress = (BookProgress) infoMap.get(secondHistory.bookId);
          return AppUtilsKt.compareNullable(firstTime, -(secondProgress != null ? secondProgress.updateTime : 0L));
     }
}
