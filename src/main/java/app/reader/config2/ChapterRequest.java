package app.reader.config2;

import z.x.c.Intrinsics;

/**
 * Request built from a chapter id. Instances hold no fields.
 */
public final class ChapterRequest {

    public ChapterRequest(String chapterId) {
        Intrinsics.g(chapterId, "chapterId");
    }

}
