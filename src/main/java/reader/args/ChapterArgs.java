/*
 * Argument object built from a chapter id, which must not be null.
 */
package reader.args;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterArgs {
    public ChapterArgs(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
    }
}
