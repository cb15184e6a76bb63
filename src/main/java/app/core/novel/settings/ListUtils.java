package app.core.novel.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers of the category pages.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /** A new mutable list holding just the given element. */
    public static <T> List<T> listOf(T element) {
        List<T> list = new ArrayList<>(1);
        list.add(element);
        return list;
    }
}
