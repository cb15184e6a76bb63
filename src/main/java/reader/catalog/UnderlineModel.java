/*
 * Value for one row of the underline catalog: an underline with its chapter name and id, tagged as
 * either an underline row or a chapter header row. The constructor requires all four fields to be
 * non-null, so even HEADER rows must carry an underline. Together the four fields define equality,
 * the hash code and the string form.
 */
package reader.catalog;

import reader.underline.UnderlineData;
import kotlin.jvm.internal.Intrinsics;

public final class UnderlineModel {
    public final String chapterId;
    public final UnderlineData underline;
    public final Type type;
    public final String chapterName;

    public UnderlineModel(UnderlineData underline, Type type, String chapterName, String chapterId) {
        Intrinsics.checkNotNullParameter(underline, "underline");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(chapterName, "chapterName");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        this.underline = underline;
        this.type = type;
        this.chapterName = chapterName;
        this.chapterId = chapterId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Accepts only UnderlineModel instances; then each field is compared in turn, and the
        // first mismatch returns false.
        if (!(obj instanceof UnderlineModel)) {
            return false;
        }

        UnderlineModel page = (UnderlineModel) obj;
        if (!Intrinsics.areEqual(this.underline, page.underline)) {
            return false;
        }
        if (this.type != page.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chapterName, page.chapterName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chapterId, page.chapterId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order underline, type, chapterName, chapterId as ((u × 31 + t) ×
        // 31 + n) × 31 + id. It covers the same fields equals compares, so equal models hash
        // alike.
        return this.chapterId.hashCode() + ((this.chapterName.hashCode() + ((this.type.hashCode() + (this.underline.hashCode() * 31)) * 31)) * 31);
    }

    public String toString() {
        return "UnderlineModel(underline=" + this.underline + ", type=" + this.type + ", chapterName=" + this.chapterName
                + ", chapterId=" + this.chapterId + ")";
    }

    /**
     * Declaration order matters, because the adapter switches on ordinal with UNDERLINE as 0 and
     * HEADER as 1.
     */
    public static enum Type {
        UNDERLINE,
        HEADER
    }
}
