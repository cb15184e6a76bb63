/*
 * Compares hosts by page count, passing rhs's count first and lhs's second, which reverses the
 * usual argument order. A host without a page callback counts as 0.
 */
package app.reader.core;

import app.reader.api2.ReaderFeatureHost;
import app.reader.api2.ReaderPageCallback;
import app.settings.ssconfig.CompareUtils;

import java.util.Comparator;

public final class PageOrderComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        ReaderPageCallback rhsCallback = ((ReaderFeatureHost) rhs).getPageCallback();
        Integer valueOf = rhsCallback != null ? rhsCallback.getPageCount() : 0;
        ReaderPageCallback lhsCallback = ((ReaderFeatureHost) lhs).getPageCallback();
        return CompareUtils.compareValues(valueOf, lhsCallback != null ? lhsCallback.getPageCount() : 0);
    }
}
