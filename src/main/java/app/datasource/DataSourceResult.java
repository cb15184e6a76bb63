/*
 * Immutable holder for a loaded value and whether it came from a cache, compared by value so equal
 * pairs match in sets and maps.
 */
package app.datasource;

import kotlin.jvm.internal.Intrinsics;

public final class DataSourceResult<T> {
    public final T data;
    public final boolean fromCache;

    public DataSourceResult(T data, boolean fromCache) {
        this.data = data;
        this.fromCache = fromCache;
    }

    public T getData() {
        return data;
    }

    public boolean getFromCache() {
        return fromCache;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DataSourceResult)) {
            return false;
        } else {
            DataSourceResult result = (DataSourceResult) other;
            // Null-safe comparison: two null data values count as equal.
            if (!Intrinsics.areEqual(this.data, result.data)) {
                return false;
            } else {
                return this.fromCache == result.fromCache;
            }
        }
    }

    @Override
    public int hashCode() {
        // Null data hashes as 0; for data hashing to 7 with fromCache true, the result is 7 * 31 +
        // 1 = 218.
        int hash = this.data == null ? 0 : this.data.hashCode();
        return hash * 31 + (this.fromCache ? 1 : 0);
    }

    @Override
    public String toString() {
        return "DataSourceResult(data=" + this.data + ", fromCache=" + this.fromCache + ')';
    }
}
