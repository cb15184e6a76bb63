/*
 * Sorts names in reverse String order with nulls last: "b" comes before "a", and null comes after
 * both.
 */
package app.solbevik.crash;

import java.util.Comparator;

/**
 * Orders log directory names, newest (largest) first.
 */
public class NameComparator implements Comparator<String> {
    @Override
    public int compare(String a, String b) {
        if (a == null) {
            return b == null ? 0 : 1;
        }
        if (b == null) {
            return -1;
        }
        return b.compareTo(a);
    }
}
