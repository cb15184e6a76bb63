package comic.download.model2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Keeps the given list by reference; later changes to it show through here.
 */
public final class ChapterIdList {
    public final List<String> chapterIdList;
    /** The same list under the name the download page reads the paused chapters by. */
    public final List<String> pausedChapterIds;

    public ChapterIdList(List<String> chapterIdList) {
        Intrinsics.checkNotNullParameter(chapterIdList, "chapterIdList");
        this.chapterIdList = chapterIdList;
        this.pausedChapterIds = chapterIdList;
    }
}
