/*
 * Comparator for history items that passes each item's negated progress update time to
 * compareNullable.
 */
package app.bookshelf.list;

import app.anim.margin.BookHistoryItem;
import app.settings.ssconfig.AppUtilsKt;

import java.util.Comparator;

/**
 * Orders items by sort index, largest first.
 */
public final class ShelfIndexComparator<T> implements Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    // For example, update times 5 and 9 are compared as -5 and -9.
    return AppUtilsKt.compareNullable(-((BookHistoryItem) o1).progress.updateTime,
      -((BookHistoryItem) o2).progress.updateTime);
  }
}
