/*
 * Compares hosts by feature priority, passing rhs's priority first and lhs's second. A host
 * without a feature counts as 1, the same as the interface's default priority.
 */
package app.reader.core;

import app.reader.api2.ReaderFeature;
import app.reader.api2.ReaderFeatureHost;
import app.settings.ssconfig.CompareUtils;

import java.util.Comparator;

public final class TipsPriorityComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        ReaderFeature rhsFeature = ((ReaderFeatureHost) rhs).getFeature();
        Integer priority1 = rhsFeature != null ? rhsFeature.getPriority() : 1;
        ReaderFeature lhsFeature = ((ReaderFeatureHost) lhs).getFeature();
        return CompareUtils.compareValues(priority1, lhsFeature != null ? lhsFeature.getPriority() : 1);
    }
}
