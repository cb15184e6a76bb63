/*
 * Names one chapter to download by book id and chapter id. The constructor rejects null ids and
 * always sets the resolution to ComicResolution.Level2, so a caller cannot choose another
 * resolution.
 */
package comic.download.model2;

import com.fenrivel.novel.rpc.model.ComicResolution;
import kotlin.jvm.internal.Intrinsics;

public final class ComicChapterRequest {
    public final String bookId;
    public final String chapterId;
    public final ComicResolution resolution;

    public ComicChapterRequest(String bookId, String chapterId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.resolution = ComicResolution.Level2;
    }
}
