package app.util;

import java.util.List;

/**
 * List helpers.
 */
public class ListHelper {

    /**
     * The element at index, counted from the end when negative: -1 is the last one.
     */
    public static <T> T getAtOffset(List<T> list, int index) {
        return list.get(index < 0 ? list.size() + index : index);
    }
}
