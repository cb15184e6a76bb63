/*
 * Built from a chapter id, which the constructor requires non-null.
 */
package app.reader.config2;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterKey {

    public ChapterKey(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
    }

}
