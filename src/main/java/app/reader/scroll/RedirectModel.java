/*
 * Describes a jump target as a chapter id with a paragraph id and offset, plus redirectType. The
 * constructor rejects a null chapterId and boxes both ints, so the Integer fields start non-null.
 * All fields stay public and mutable, so a later assignment can set them to null.
 */
package app.reader.scroll;

import kotlin.jvm.internal.Intrinsics;

public final class RedirectModel {
    public String chapterId;
    public Integer paragraphId;
    public Integer paragraphOffset;

    /**
     * 重定向类型，默认为 1
     */
    public Integer redirectType = 1;

    public RedirectModel(String chapterId, int paragraphId, int paragraphOffset) {
        super();
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");

        this.chapterId = chapterId;
        this.paragraphId = paragraphId;
        this.paragraphOffset = paragraphOffset;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RedirectModel(");
        // redirectType is printed first, ahead of the fields the constructor sets.
        builder.append("redirectType=").append(this.redirectType);
        builder.append(", chapterId=").append(this.chapterId);
        builder.append(", paragraphId=").append(this.paragraphId);
        builder.append(", paragraphOffset=").append(this.paragraphOffset);
        // paragraphContentOffset is never set, so it is always printed as null
        builder.append(", paragraphContentOffset=").append((Object) null);
        builder.append(')');
        return builder.toString();
    }
}
