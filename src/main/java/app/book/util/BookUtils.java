package app.book.util;

import java.util.Comparator;
import java.util.List;

import app.settings.ssconfig.AppUtilsKt;

/**
 * The book status helpers of AppUtilsKt under the name the history mapping calls them by.
 */
public final class BookUtils {

    private BookUtils() {
    }

    /** Whether a creation status means finished (its value is 0). */
    public static boolean isStatusZero(Object value) {
        return AppUtilsKt.isStatusZero(value);
    }

    /** Whether the remote serial count is newer than the local one. */
    public static boolean isUpdateNewer(Object flag, String localCount, String remoteCount) {
        return AppUtilsKt.isUpdateNewer(flag, localCount, remoteCount);
    }

    public static <T> void sortListWith(List<T> list, Comparator<? super T> comparator) {
        AppUtilsKt.sortListWith(list, comparator);
    }
}
