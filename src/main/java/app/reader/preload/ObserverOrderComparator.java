/*
 * Orders DetailObservers by priority, passing the second observer's priority before the first's so
 * the order compareNullable gives is reversed.
 */
package app.reader.preload;

import app.settings.ssconfig.AppUtilsKt;

import java.util.Comparator;

final class ObserverOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return AppUtilsKt.compareNullable(((PreloadHelper.DetailObserver) second).priority, ((PreloadHelper.DetailObserver) first).priority);
    }
}
