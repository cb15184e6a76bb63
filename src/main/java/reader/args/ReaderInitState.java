/*
 * Immutable snapshot of reader initialisation made of a loading flag, a success flag and an
 * optional throwable. It has value equality through equals and hashCode, so two snapshots built
 * from the same flags and the same throwable compare equal. The four-argument constructor always
 * records no throwable.
 */
package reader.args;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderInitState {
    public final boolean isLoading;
    public final boolean isInitSuccess;
    public final Throwable throwable;

    public ReaderInitState(boolean isLoading, boolean isInitSuccess, Throwable throwable) {
        this.isLoading = isLoading;
        this.isInitSuccess = isInitSuccess;
        this.throwable = throwable;
    }

    public ReaderInitState(boolean isLoading, boolean isInitSuccess, Throwable throwable, int i) {
        // Overwrites the throwable argument before it is stored, so this constructor always leaves
        // throwable null and ignores the trailing int.
        throwable = null;
        this.isLoading = isLoading;
        this.isInitSuccess = isInitSuccess;
        this.throwable = throwable;
    }

    /**
     * Two states are equal when both flags match and the throwables match under Intrinsics.areEqual.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReaderInitState) {
                ReaderInitState other = (ReaderInitState) o;
                if (this.isLoading == other.isLoading && this.isInitSuccess == other.isInitSuccess && Intrinsics.areEqual(this.throwable, other.throwable)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        byte flag = this.isLoading ? (byte) 1 : 0;
        // Each flag counts as 1 or 0. For isLoading true, isInitSuccess false and no throwable:
        // 1*31 = 31, then (31+0)*31 = 961, plus 0 gives 961.
        int result = flag * 31;
        flag = this.isInitSuccess ? (byte) 1 : 0;
        result = (result + flag) * 31;
        Throwable throwable = this.throwable;
        return result + (throwable != null ? throwable.hashCode() : 0);
    }

    public String toString() {
        return "ReaderInitArgs(isLoading=" + this.isLoading + ", isInitSuccess=" + this.isInitSuccess + ", throwable=" + this.throwable + ")";
    }
}
