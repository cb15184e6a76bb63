package app.reader.config2;

import z.x.c.Intrinsics;

/**
 * Key built from a chapter id. Instances hold no fields.
 */
public final class ChapterKey {

    public ChapterKey(String chapterId) {
        Intrinsics.g(chapterId, "chapterId");
    }

}
