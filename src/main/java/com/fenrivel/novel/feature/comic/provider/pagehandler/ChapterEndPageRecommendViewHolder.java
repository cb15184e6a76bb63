/*
 * View holder for the recommendation block at the end of a chapter. On bind it takes encrypted
 * chapter page data, looks up the chapter's index in the catalog, and binds the recommend layout
 * as a single or double recommendation depending on the cells' show types. The recommend layout is
 * found by view tag in the constructor.
 */
package com.fenrivel.novel.feature.comic.provider.pagehandler;

import android.view.View;

import androidx.annotation.NonNull;

import app.book.model.BookKind;
import app.talvetix.cell.BaseCellModel;
import app.comic.ComicReader;
import app.comic.event.PageData;
import app.comic.model.EncryptedChapterData;
import app.comic.recommend.singlepage.listener.CellType2;
import app.book.history.draft.BookKey;

import com.belnevio.comic.lib.recycler.ComicViewHolder;
import com.fenrivel.novel.feature.comic.recommend.chapterend.ComicChapterEndRecommendLayout;
import com.fenrivel.novel.rpc.model.NovelShowType;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterEndPageRecommendViewHolder extends ComicViewHolder {
    @NonNull
    public static final List<Integer> recommendShowTypes = CollectionsKt.listOf(Integer.valueOf(NovelShowType.WD_ONE_N.getValue()), Integer.valueOf(NovelShowType.WD_HORIZONTAL.getValue()));
    public final String bookId;
    public final ComicReader client;
    public final ComicChapterEndRecommendLayout recommendLayout;

    public ChapterEndPageRecommendViewHolder(@NonNull ComicReader client, @NonNull View view) {
        super(view, client, false);
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(view, "viewGroup");
        this.client = client;
        this.bookId = client.comicProvider.bookId;
        // Lookup by tag; the following check throws if no view carries the tag, so the item view
        // must contain the recommend layout.
        View layoutView = view.findViewWithTag("ChapterEndRecommendLayoutV2");
        Intrinsics.checkNotNullExpressionValue(layoutView, "viewGroup.findViewWithTa…erEndRecommendLayout.TAG)");
        this.recommendLayout = (ComicChapterEndRecommendLayout) layoutView;
    }

    public final boolean isSupportedCell(BaseCellModel baseCellModel) {
        return recommendShowTypes.contains(Integer.valueOf(baseCellModel.getCellType()));
    }

    @Override // com.belnevio.comic.lib.recycler.ComicViewHolder
    public void bind(@NonNull PageData pageData) {
        Intrinsics.checkNotNullParameter(pageData, "pageData");
        super.bind(pageData);
        // Other page data types are bound by the base class only and leave the recommend layout
        // untouched.
        EncryptedChapterData chapterData = pageData instanceof EncryptedChapterData ? (EncryptedChapterData) pageData : null;
        if (chapterData == null) {
            return;
        }
        List cells = CollectionsKt.listOf(chapterData.modelList);
        String chapterId = chapterData.chapterId;
        int chapterIndex = this.client.catalogProvider.getChapterIndex(chapterId);
        // One supported cell gives the single layout; two or more with the first two supported
        // give the double layout; anything else binds nothing.
        if (cells.size() == 1 && isSupportedCell((BaseCellModel) cells.get(0))) {
            this.recommendLayout.bindChapter(new BookKey(this.bookId, BookKind.READ), chapterId, chapterIndex, CellType2.SINGLE_CELL_TYPE, cells);
        } else if (cells.size() >= 2 && isSupportedCell((BaseCellModel) cells.get(0)) && isSupportedCell((BaseCellModel) cells.get(1))) {
            this.recommendLayout.bindChapter(new BookKey(this.bookId, BookKind.READ), chapterId, chapterIndex, CellType2.DOUBLE_CELL_TYPE, cells);
        }
    }
}
