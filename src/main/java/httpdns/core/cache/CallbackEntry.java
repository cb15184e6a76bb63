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
     * Throws ClassCastException for a non-CallbackEntry and NullPointerException for null; any two
     * entries compare equal.
     */
    @Override
    public int compareTo(Object o) {
        Objects.requireNonNull((CallbackEntry) o);
        return 0;
    }
}
