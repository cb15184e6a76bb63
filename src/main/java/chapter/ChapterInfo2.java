/*
 * Names one chapter by id and name, and links it to its neighbours through previousId and nextId,
 * which both constructors set to the empty string when no neighbour is given.
 */
package chapter;

import com.belnevio.reader.lib.datalevel.model.AbsExtra;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterInfo2 extends AbsExtra {

    public final String chapterId;

    public final String chapterName;

    public String previousId;

    public String nextId;

    public ChapterInfo2(String chapterId, String chapterName) {
        this.previousId = "";
        this.nextId = "";
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(chapterName, "chapterName");
        this.chapterId = chapterId;
        this.chapterName = chapterName;
    }

    /**
     * A null previousId or nextId is stored as "", so the absence of a neighbour can be detected
     * with an emptiness check.
     */
    public ChapterInfo2(String chapterId, String chapterName, String previousId, String nextId) {
        this(chapterId, chapterName);
        String defaultValue = "";
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(chapterName, "chapterName");
        if (previousId == null) {
            previousId = defaultValue;
        }
        this.previousId = previousId;
        this.nextId = nextId != null ? nextId : defaultValue;
    }
}
