/*
 * Orders Android Pairs by their Integer first value, largest first.
 */
package app.reader.scroll;

import android.util.Pair;

import com.belnevio.reader.lib.pager.FramePager;

import java.util.Comparator;

public class PairDescendingComparator implements Comparator {
    public PairDescendingComparator(FramePager framePager) {
    }

    @Override
    public int compare(Object o, Object o1) {
        Pair pair = (Pair) o;
        // Returns the second key minus the first: for keys 5 and 2 the result is 2 - 5 = -3, so
        // the pair with key 5 sorts first.
        return ((Integer) ((Pair) o1).first).intValue() - ((Integer) pair.first).intValue();
    }
}
