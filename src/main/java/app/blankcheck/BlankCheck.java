/*
 * Immutable value holding two elapsed-time readings and the underline result of one blank check,
 * with equals, hashCode and toString that compare and print by content rather than by identity.
 */
package app.blankcheck;

import app.shared.base.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 空白检测结果
 */
public final class BlankCheck {

    public final long detectElapse;

    public final long checkElapse;

    public final ChapterInfo2.UnderlineResult checkResult;

    public BlankCheck(long detectElapse, long checkElapse, ChapterInfo2.UnderlineResult checkResult) {
        this.detectElapse = detectElapse;
        this.checkElapse = checkElapse;
        this.checkResult = checkResult;
    }

    public BlankCheck() {
        // The no-argument form gives zero timings and an UnderlineResult built from zeros and a
        // null, so checkResult is not null for checks created this way.
        this(0L, 0L, new ChapterInfo2.UnderlineResult(0.0f, 0.0f, null, 0, 0, 0, 63));
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BlankCheck) {
                BlankCheck that = (BlankCheck) other;
                // Two checks are equal only when both timings and the results match;
                // Intrinsics.areEqual treats two null results as equal and calls equals otherwise.
                if (this.detectElapse != that.detectElapse || this.checkElapse != that.checkElapse || !Intrinsics.areEqual(this.checkResult, that.checkResult)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        long detect = this.detectElapse;
        long check = this.checkElapse;
        ChapterInfo2.UnderlineResult result = this.checkResult;
        // Each long is folded to an int by XOR of its high and low 32 bits, and the parts are
        // combined with factor 31; for example, detect = (1L << 32) | 5 folds to 1 ^ 5 = 4, and a
        // null result adds 0.
        return ((int) (detect ^ detect >>> 32) * 31 + (int) (check ^ check >>> 32)) * 31 + (result != null ? result.hashCode() : 0);
    }

    public String toString() {
        return AppUtils.newBuilderWithText("BlankCheck(detectElapse=").append(this.detectElapse).append(", checkElapse=").append(this.checkElapse).append(", checkResult=").append(this.checkResult).append(")").toString();
    }
}
