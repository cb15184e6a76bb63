/*
 * Checks only that the given chapter id is not null, and keeps nothing.
 */
package app.audio.playinfo.chapter;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterIdValidator {
    public ChapterIdValidator(String str) {
        Intrinsics.checkNotNullParameter(str, "chapterId");
    }
}
