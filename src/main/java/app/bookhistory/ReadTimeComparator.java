/*
 * Orders BookHistory entries newest first, by the updateTime of each entry's BookProgress looked
 * up by bookId in the given map.
 */
package app.bookhistory;

import app.book.db.BookProgress;
import app.book.history.entity.BookHistory;
import app.settings.ssconfig.AppUtilsKt;

import java.util.Comparator;
import java.util.HashMap;

public final class ReadTimeComparator<T> implements Comparator {
    public final  HashMap timeMap;


    public ReadTimeComparator(HashMap timeMap) {
        this.timeMap = timeMap;
    }

    @Override
    public final  int compare(Object o, Object o1) {
        BookHistory e1 = (BookHistory) o;
        BookProgress bookProgress = (BookProgress)this.timeMap.get(e1.bookId);
        // Negating the time sorts larger (newer) times first: times 200 and 100 become -200 and
        // -100, so 200 comes first. A book with no map entry counts as 0 and follows any positive
        // time.
        Long updateTime1 = -(bookProgress != null ? bookProgress.updateTime : 0L);

        BookHistory e2 = (BookHistory) o1;
        BookProgress bookProgress2 = (BookProgress)this.timeMap.get(e2.bookId);
        Long updateTime2 = -(bookProgress2 != null ? bookProgress2.updateTime : 0L);

        return AppUtilsKt.compareNullable(updateTime1, updateTime2);
    }
}
