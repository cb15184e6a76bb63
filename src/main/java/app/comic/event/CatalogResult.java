/*
 * Pairs a comic id with its chapter map, wrapped as a Result. The map keeps entries in insertion
 * order, and both values are required non-null and set once.
 */
package app.comic.event;

import com.belnevio.comic.lib.model.ComicCatalog;

import comic.model.extra.Result;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.util2.AppUtils;

public class CatalogResult extends Result {
    public final LinkedHashMap<String, ComicCatalog> chapterLinkMap;
    public final String comicId;

    public CatalogResult(String comicId, LinkedHashMap<String, ComicCatalog> chapterLinkMap) {
        super(true);
        Intrinsics.checkParameterIsNotNull(comicId, "comicId");
        Intrinsics.checkParameterIsNotNull(chapterLinkMap, "chapterLinkMap");
        this.comicId = comicId;
        // Keeps the caller's map object itself, so later changes the caller makes to it show
        // through this result.
        this.chapterLinkMap = chapterLinkMap;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilder("CatalogResult(comic id='");
        builder.append(this.comicId);
        builder.append("', chapter size=");
        // Prints only the entry count, so a large catalog never floods a log line.
        builder.append(this.chapterLinkMap.size());
        builder.append(')');
        return builder.toString();
    }
}
