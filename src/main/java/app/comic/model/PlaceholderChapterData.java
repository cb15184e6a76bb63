package app.comic.model;

import app.comic.event.FlaggedPageData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Flagged page item identified only by page index and chapter id, passing true as the flag and
 * forcing start and end indices to -1.
 */
public final class PlaceholderChapterData extends FlaggedPageData {
    public PlaceholderChapterData(int pageIndex, String chapterId) {
        super(pageIndex, null, chapterId, 0, 0, true, 26);
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        startIndex = -1;
        endIndex = -1;
    }
}
