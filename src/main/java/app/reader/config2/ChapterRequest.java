/*
 * Takes a chapter id that its constructor rejects when null.
 */
package app.reader.config2;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterRequest {

    public ChapterRequest(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
    }

}
