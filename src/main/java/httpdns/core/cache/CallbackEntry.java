package httpdns.core.cache;

import java.io.Serializable;
import java.util.Objects;

/**
 *
 * Entry kept in the listener sets of DnsCacheManager
 *
 *
 */
public class CallbackEntry implements Serializable, Comparable {
    /**
     * Throws ClassCastException for a non-CallbackEntry and NullPointerException for null; entries
     * are ordered by identity hash code.
     */
    @Override
    public int compareTo(Object o) {
        CallbackEntry other = Objects.requireNonNull((CallbackEntry) o);
        return Integer.compare(System.identityHashCode(this), System.identityHashCode(other));
    }
}
