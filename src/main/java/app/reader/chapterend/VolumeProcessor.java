/*
 * Renames the first page of a chapter to its volume name when the catalog marks that chapter as
 * the first of a volume, then hands on to the base transform. The catalog entry is found by
 * chapter id through the reader's catalog provider. A missing entry, a chapter that does not start
 * a volume, or an empty page list leaves the pages as they are.
 */
package app.reader.chapterend;

import app.player.callback.AppUtils;
import app.reader.core.ReaderContext;
import app.reader.layout.ReaderViewUtils;
import app.reader.paging.PagingProcessor;
import reader.ReaderClient;
import reader.paging.layout.ChapterPages;
import reader.paging.layout.LayoutRequest;

import com.belnevio.reader.lib.datalevel.model.Catalog;

import kotlin.jvm.internal.Intrinsics;

public final class VolumeProcessor extends PagingProcessor {
    public VolumeProcessor(ReaderContext readerContext) {
        super(readerContext);
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    }

    @Override // app.reader.paging.PagingProcessor
    public String getBusinessName() {
        return "VolumeProcessor";
    }

    @Override // app.reader.paging.PagingProcessor
    public void prepareSource(LayoutRequest source) {
        Intrinsics.checkNotNullParameter(source, "source");
    }

    @Override // app.reader.paging.PagingProcessor
    public ChapterPages transform(LayoutRequest source, ChapterPages result) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(result, "result");
        String chapterId = source.chapterInfo.chapterId;
        ReaderClient readerClient = source.readerClient;
        Intrinsics.checkNotNullExpressionValue(readerClient, "source.readerClient");
        Catalog catalog = AppUtils.findCatalogByChapterId(ReaderViewUtils.getCatalogProvider(readerClient), chapterId);
        boolean isVolumeFirstChapter = false;
        if (catalog != null && AppUtils.getCatalogExtra(catalog).isVolumeFirstChapter()) {
            isVolumeFirstChapter = true;
        }
        // The size check keeps get(0) from failing on an empty list. catalog is non-null here
        // because isVolumeFirstChapter can only be true with an entry.
        if (isVolumeFirstChapter && result.pageList.size() > 0) {
            result.pageList.get(0).setName(catalog.getVolumeName());
        }
        super.transform(source, result);
        return result;
    }
}
