/*
 * Applies a loaded catalog result to the catalog section. It stores the chapter list, binds it
 * with the book info and reading progress into the adapter, and sets the dialog's chapter count.
 * It also writes the header's total-chapters title and, for non-comic books, scrolls the list to
 * the chapter being read. The adapter reports whether the catalog has volumes through a
 * PinHeadersListener, which switches pinned headers on the list. Nothing happens when the result
 * has no book info.
 */
package detail.catalog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.player.callback.AppUtils;
import app.helper.text.builder.TextHelper;
import app.bookdetail.catalog.FootCatalogAdapter;
import app.book.db.BookProgress;
import app.settings.ssconfig.AppUtilsKt;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ShowCreationStatusV2;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class CatalogResultConsumer<T> implements Consumer<CatalogDialog.CatalogSection.CatalogData2> {
    public final CatalogDialog.CatalogSection page;

    public CatalogResultConsumer(CatalogDialog.CatalogSection page) {
        this.page = page;
    }

    @Override
    public final void accept(CatalogDialog.CatalogSection.CatalogData2 it) {
        CatalogDialog.CatalogSection page = this.page;
        List<Catalog> catalogList = it.catalogList;
        ApiBookInfo bookInfo = it.bookInfo;
        BookProgress readingProgress = it.readingProgress;
        // A null book info leaves the section's catalogs, adapter, count and title untouched.
        if (bookInfo != null) {
            page.catalogs = catalogList;
            FootCatalogAdapter adapter = page.catalogAdapter;
            if (adapter != null) {
                AppUtilsKt.isStatusZero(bookInfo.creationStatus);
                PinHeadersListener listener = new PinHeadersListener(page);
                // The selected chapter is set before bindCatalog, so binding already sees the
                // reading progress.
                adapter.selectedChapter = readingProgress;
                adapter.bindCatalog(catalogList, bookInfo, listener);
            }
            CatalogDialog dialog = page.owner;
            if (dialog != null) {
                dialog.chapterCount = catalogList.size();
            }
            int size = catalogList.size();
            View rootView = page.headerView;
            String currentFrequency = null;
            TextView titleView;
            if (rootView != null) {
                titleView = (TextView) rootView.findViewById(R.id.title_total_chapters);
            } else {
                titleView = null;
            }
            // Completion here and the creation status below both come from the same book info and
            // drive the title text.
            boolean completed = AppUtilsKt.isStatusZero(bookInfo.creationStatus);
            ShowCreationStatusV2 status = AppUtils.getShowCreationStatus(bookInfo);
            String frequencyOtherScene;
            if (status != null) {
                frequencyOtherScene = status.frequencyOtherScene;
            } else {
                frequencyOtherScene = null;
            }
            // Ongoing books with an update frequency show it, all others show the generic scene text
            String sceneText;
            if (!(frequencyOtherScene == null || frequencyOtherScene.length() == 0) && !completed) {
                if (status != null) {
                    sceneText = status.frequencyOtherScene;
                } else {
                    sceneText = null;
                }
            } else if (status != null) {
                sceneText = status.otherScene;
            } else {
                sceneText = null;
            }
            boolean episodic = page.isComic();
            // Four messages cover comic or not and completed or not, and each receives the chapter
            // count; a non-comic ongoing book with 120 chapters uses read_catelogue_desc_ongoing
            // with 120.
            int resId = episodic && completed ? R.string.read_catelogue_ep_desc_completed
                    : episodic && !completed ? R.string.read_catelogue_ep_desc_ongoing
                    : !episodic && completed ? R.string.read_catelogue_desc_completed : R.string.read_catelogue_desc_ongoing;
            CharSequence string = page.context.getResources().getString(resId, Integer.valueOf(size));
            // With scene text, the title is rebuilt. When the status has a frequency scene, the
            // count text comes first, then " | " and the scene text. Otherwise the scene text
            // comes first, then " | " and the count. For a non-comic book with 120 chapters and a
            // frequency scene, the title is the table_chapter text for 120, " | ", then the scene
            // text.
            if (!(sceneText == null || sceneText.length() == 0)) {
                if (status != null) {
                    currentFrequency = status.frequencyOtherScene;
                }
                if (!(currentFrequency == null || currentFrequency.length() == 0)) {
                    StringBuilder builder = new StringBuilder(episodic
                            ? page.context.getResources().getString(R.string.common_book_ep_num, String.valueOf(size))
                            : page.context.getResources().getString(R.string.table_chapter, Integer.valueOf(size)));
                    builder.append(" | ");
                    builder.append(sceneText);
                    string = builder;
                } else {
                    string = TextHelper.concatToBuilder(sceneText, " | ")
                            .append(episodic
                            ? page.context.getResources().getString(R.string.common_book_ep_num, String.valueOf(size))
                            : page.context.getResources().getString(R.string.common_book_chapter_num, String.valueOf(size)))
                            .toString();
                }
            }
            if (titleView != null) {
                titleView.setText(string);
            }
            // Only non-comic books with a recorded chapter id and a non-negative chapter index
            // scroll the list to the chapter being read.
            if (!page.isComic() && !TextUtils.isEmpty(readingProgress.chapterId)) {
                int chapterIndex = readingProgress.chapterIndex;
                if (chapterIndex >= 0) {
                    ListView listView = page.listView;
                    if (listView != null) {
                        listView.setSelection(chapterIndex);
                    }
                }
            }
            // The chapter offset is saved for every result with book info, comic or not, even when
            // the list did not scroll.
            page.chapterOffset = readingProgress.chapterIndex;
        }
    }
}
