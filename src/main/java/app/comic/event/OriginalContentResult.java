/*
 * Pairs a comic catalog entry with the content of one chapter as a result. The constructor throws
 * on null for either argument and keeps both in final fields. toString reports the catalog's
 * chapter id and the number of pages in the content.
 */
package app.comic.event;

import comic.model.extra.Result;
import app.util2.AppUtils;
import com.belnevio.comic.lib.model.ComicCatalog;

public class OriginalContentResult extends Result {

    public OriginalContentResult(ComicCatalog comicCatalog, ChapterContent chapterContent) {
        // Always passes true to the Result superclass; this constructor never builds any other
        // value.
        super(true);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(comicCatalog, "comicCatalog");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(chapterContent, "chapterContent");
        this.catalog = comicCatalog;
        this.content = chapterContent;
    }


    @Override
    public String toString() {
        StringBuilder localBuilder = AppUtils.newBuilderWithText("OriginalContentResult(chapter id='");
        // Reads content.pages, so the page list must be set on the ChapterContent before toString
        // is called.
        return localBuilder.append(this.catalog.getChapterId()).append("', chapterContent size='").append(this.content.pages.size()).append("')").toString();
    }
    public final ComicCatalog catalog;
    public final ChapterContent content;
}
