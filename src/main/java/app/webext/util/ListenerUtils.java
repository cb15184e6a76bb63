/*
 * Inserts extension listeners into a per-event list kept sorted by descending priority, creating
 * each event's list on first use.
 */
package app.webext.util;

import app.webext.Extension;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ListenerUtils {
    private ListenerUtils() {
    }

    /** Adds listener for event to the table, kept in order of falling priority. */
    public static void register(Map<String, List<Extension.ListenerEntry>> listenerTable, String event, Object listener, int priority) {
        List<Extension.ListenerEntry> entries = listenerTable.get(event);
        if (entries == null) {
            entries = new ArrayList<>();
            listenerTable.put(event, entries);
        }
        int index = 0;
        // Passing equal priorities places ties after existing ones: with 5,3 present, a new 3
        // lands at index 2.
        while (index < entries.size() && entries.get(index).priority >= priority) {
            index++;
        }
        entries.add(index, new Extension.ListenerEntry(listener, priority));
    }
}
