/*
 * Comparator for history items that passes each item's negated bookProgress update time to
 * compareNullable.
 */
package app.pages.library;

import app.anim.margin.BookHistoryItem;
import app.settings.ssconfig.AppUtilsKt;

import java.util.Comparator;

/**
 * Orders items by sort index, largest first.
 */
public final class BookIndexComparator<T> implements Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    // For example, update times 5 and 9 are compared as -5 and -9.
    return AppUtilsKt.compareNullable(-((BookHistoryItem) o1).bookProgress.updateTime,
      -((BookHistoryItem) o2).bookProgress.updateTime);
  }
}
