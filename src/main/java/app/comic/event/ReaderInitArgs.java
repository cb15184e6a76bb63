/*
 * Reports the reader's start-up state: whether it is loading, whether start-up succeeded, and any
 * error thrown. All three fields take part in equality and hashing, the error through its own
 * equals.
 */
package app.comic.event;

import kotlin.jvm.internal.Intrinsics;

import app.util2.AppUtils;

public final class ReaderInitArgs {
    public final boolean isInitSuccess;
    public final boolean isLoading;
    public final Throwable throwable;

    public ReaderInitArgs(boolean isLoading, boolean isInitSuccess, Throwable throwable) {
        this.isLoading = isLoading;
        this.isInitSuccess = isInitSuccess;
        this.throwable = throwable;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReaderInitArgs) {
                ReaderInitArgs readerInitArgs = (ReaderInitArgs) other;
                if (this.isLoading == readerInitArgs.isLoading && this.isInitSuccess == readerInitArgs.isInitSuccess && Intrinsics.areEqual(this.throwable, readerInitArgs.throwable)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each flag folds in as 1 or 0, giving (loading * 31 + success) * 31 + throwableHash. For
        // loading false, success true and no error: (0 + 1) * 31 + 0 = 31.
        boolean loading = this.isLoading;
        int i = 1;
        if (loading) {
            loading = true;
        }
        int loadingBit = loading ? 1 : 0;
        int result = loadingBit * 31;
        boolean initSuccess = this.isInitSuccess;
        // i starts at 1 and drops to 0 only when start-up failed, so it ends up equal to the
        // success flag.
        if (!initSuccess) {
            i = initSuccess ? 1 : 0;
        }
        int combined = (result + i) * 31;
        Throwable throwable = this.throwable;
        return combined + (throwable != null ? throwable.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilder("ReaderInitArgs(isLoading=");
        builder.append(this.isLoading);
        builder.append(", isInitSuccess=");
        builder.append(this.isInitSuccess);
        builder.append(", throwable=");
        builder.append(this.throwable);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Only bit 4 of defaults is read, and the two flags are always stored as given. For defaults
     * 4, a throwable that was passed in is dropped and null is stored.
     */
    public ReaderInitArgs(boolean isLoading, boolean isInitSuccess, Throwable throwable, int defaults) {
        int throwableDefault = defaults & 4;
        this.isLoading = isLoading;
        this.isInitSuccess = isInitSuccess;
        // the given throwable is kept unless its default bit is set
        this.throwable = throwableDefault != 0 ? null : throwable;
    }
}
