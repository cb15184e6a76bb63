/*
 * Builds a FlaggedPageData page with null in the super call's second argument, then sets both
 * startIndex and endIndex to -1.
 */
package app.comic.model;

import app.comic.event.FlaggedPageData;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyComicPage extends FlaggedPageData {
    public EmptyComicPage(int pageIndex, String chapterId) {
        super(pageIndex, null, chapterId, 0, 0, true, 26);
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        this.startIndex = -1;
        this.endIndex = -1;
    }
}
