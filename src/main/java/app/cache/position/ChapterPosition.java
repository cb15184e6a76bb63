/*
 * A mutable position inside a chapter, where only chapterId and chapterIndex are fixed.
 */
package app.cache.position;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterPosition {
    public final String chapterId;
    public final int chapterIndex;
    public int columnIndex;
    public int paragraphIndex;
    public int lineIndex;
    public int offset;
    public int pageIndex;
    public int pageNumber;
    public String text;

    public ChapterPosition(String chapterId, int chapterIndex) {
        super();
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        
        this.chapterId = chapterId;
        this.chapterIndex = chapterIndex;
        // lineIndex and paragraphIndex start at -1, text starts empty, and the other ints start at
        // 0.
        this.lineIndex = -1;
        this.paragraphIndex = -1;
        this.text = "";
    }
}
