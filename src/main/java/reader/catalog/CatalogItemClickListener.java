/*
 * Handles taps on catalog rows. It turns the list position into an adapter index, keeps only rows
 * the adapter reports as chapters, and passes the chapter's index and id to the view's
 * chapter-click listener.
 */
package reader.catalog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.catalog.foot.AbsVolumeCatalogAdapter;
import app.reader.catalog.ChapterListAdapter;
import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.feature.bookreader.widget.ReaderCatalogView;

public final class CatalogItemClickListener implements AdapterView.OnItemClickListener {
    public final ReaderCatalogView catalogView;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        ListView listView = catalogView.catalogList;
        // ListView positions count header views first, so subtracting them gives the adapter
        // index. With one header, position 3 maps to index 2 and position 0 maps to -1.
        int headerViewsCount = pos - (listView != null ? listView.getHeaderViewsCount() : 0);
        // A negative index means a header row was tapped, and a header has no catalog entry.
        if (headerViewsCount < 0) {
            return;
        }
        AbsVolumeCatalogAdapter adapter = catalogView.catalogAdapter;
        boolean isChapter = adapter != null ? adapter.isChapterPosition(headerViewsCount) : false;
        if (isChapter) {
            ChapterListAdapter chapterAdapter = catalogView.catalogAdapter;
            Catalog catalog = chapterAdapter != null ? chapterAdapter.getCatalog(headerViewsCount) : null;
            CatalogPanel.OnChapterClickListener listener = catalogView.themeConfig;
            if (listener != null) {
                String chapterId = catalog != null ? catalog.getChapterId() : null;
                // A chapter row with no catalog or no id is still reported, with an empty string
                // as the id.
                if (chapterId == null) {
                    chapterId = "";
                }
                listener.onChapterClick(headerViewsCount, chapterId);
            }
        }
    }

    public CatalogItemClickListener(ReaderCatalogView catalogView) {
        this.catalogView = catalogView;
    }
}
