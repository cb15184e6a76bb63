package app.audio.playinfo.chapter;

import z.x.c.Intrinsics;

public final class ChapterIdValidator {
    /**
     * The argument is not stored, and the instance holds no state.
     */
    public ChapterIdValidator(String str) {
        Intrinsics.g(str, "chapterId");
    }
}
