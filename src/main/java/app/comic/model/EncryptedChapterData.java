/*
 * Flagged page item for a chapter that carries a BookListCell model, passing false as the flag to
 * its parent; start and end indices are forced to -1.
 */
package app.comic.model;

import app.talvetix.cell.BookListCell;
import app.comic.event.FlaggedPageData;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptedChapterData extends FlaggedPageData {
    public final BookListCell modelList;

    public EncryptedChapterData(int pageIndex, String chapterId, BookListCell modelList) {
        super(pageIndex, null, chapterId, 0, 0, false, 26);
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(modelList, "modelList");
        this.modelList = modelList;
        startIndex = -1;
        endIndex = -1;
    }

}
