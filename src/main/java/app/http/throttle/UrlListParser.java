/*
 * Turns a comma-separated setting into a list of entries; the class keeps no state apart from its
 * static volatile instance slot.
 */
package app.http.throttle;

import app.monitor.util.MonitorUtils;

import java.util.ArrayList;
import java.util.List;

public class UrlListParser {
    public static volatile UrlListParser instance;

    // Splits a comma-separated string into trimmed, non-empty entries.
    public final List<String> parseList(String input) {
        List<String> result = new ArrayList<>();


        // The result list is created before this test, so callers get a list and never null, even
        // for empty input.
        if (MonitorUtils.isEmptyString(input)) {
            return result;
        }

        // Example: "a, b,,c" splits into "a", " b", "", "c"; the empty piece is skipped and the
        // rest are trimmed to a, b, c.
        String[] sub = input.split(",");
        for (String s : sub) {
            if (!MonitorUtils.isEmptyString(s)) {
                result.add(s.trim());
            }
        }


        return result;
    }


}
