/*
 * Describes a chapter change in a reader: the reader, the comic, the catalog entry, the page index
 * inside it and the marker naming what caused the change. Equality and hashing cover all five
 * fields, so two events are equal only when every field matches, including an equal source marker.
 */
package app.comic.event;

import app.comic.ComicReader;
import app.util2.AppUtils;

import com.belnevio.comic.lib.model.ComicCatalog;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterChangedArgs {
    public final ComicReader client;
    public final String comicId;
    public final ComicCatalog comicCatalog;
    public final int pageIndex;
    public final PageMarker source;

    /**
     * The reader, comic id and source are rejected when null, and the failure messages use the
     * field names client and source. The catalog may be null, and the page index is stored without
     * any range check.
     */
    public ChapterChangedArgs(ComicReader comicReader, String comicId, ComicCatalog comicCatalog, int pageIndex, PageMarker pageMarker) {
        Intrinsics.checkParameterIsNotNull(comicReader, "client");
        Intrinsics.checkParameterIsNotNull(comicId, "comicId");
        Intrinsics.checkParameterIsNotNull(pageMarker, "source");
        this.client = comicReader;
        this.comicId = comicId;
        this.comicCatalog = comicCatalog;
        this.pageIndex = pageIndex;
        this.source = pageMarker;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChapterChangedArgs) {
                ChapterChangedArgs chapterChangedArgs = (ChapterChangedArgs) other;
                // The page index compares by value. The other fields compare through
                // Intrinsics.areEqual, which treats two nulls as equal.
                if (Intrinsics.areEqual(this.client, chapterChangedArgs.client) && Intrinsics.areEqual(this.comicId, chapterChangedArgs.comicId) && Intrinsics.areEqual(this.comicCatalog, chapterChangedArgs.comicCatalog) && this.pageIndex == chapterChangedArgs.pageIndex && Intrinsics.areEqual(this.source, chapterChangedArgs.source)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ComicReader comicReader = this.client;
        int i = 0;
        // Each field folds in as h * 31 + fieldHash in declaration order (client, comicId,
        // comicCatalog, pageIndex, source), and a null field counts as 0. With client hash 1, id
        // hash 2, a null catalog, page 3 and source hash 4: 1*31+2 = 33, 33*31+0 = 1023, 1023*31+3
        // = 31716, 31716*31+4 = 983200.
        int clientHash = (comicReader != null ? comicReader.hashCode() : 0) * 31;
        String id = this.comicId;
        int idHash = (clientHash + (id != null ? id.hashCode() : 0)) * 31;
        ComicCatalog comicCatalog = this.comicCatalog;
        int catalogHash = (((idHash + (comicCatalog != null ? comicCatalog.hashCode() : 0)) * 31) + this.pageIndex) * 31;
        PageMarker pageMarker = this.source;
        if (pageMarker != null) {
            i = pageMarker.hashCode();
        }
        return catalogHash + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilder("ChapterChangedArgs(client=");
        builder.append(this.client);
        builder.append(", comicId=");
        builder.append(this.comicId);
        builder.append(", comicCatalog=");
        builder.append(this.comicCatalog);
        builder.append(", pageIndex=");
        builder.append(this.pageIndex);
        builder.append(", source=");
        builder.append(this.source);
        builder.append(")");
        return builder.toString();
    }
}
