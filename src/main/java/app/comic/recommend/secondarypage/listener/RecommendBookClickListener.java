/*
 * Opens a recommended book when its row is tapped, passing report data to the opened page, then
 * logs a "click_book" event for the same row. The report map starts with the fragment's
 * page-record entries, so the opened page inherits the current page's context. Book-specific keys
 * are added on top of those entries.
 */
package app.comic.recommend.secondarypage.listener;

import android.view.View;

import app.comic.page.loader.ComicPageUtilsKt;
import app.book.model.ItemDataModel;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;

import com.fenrivel.novel.feature.comic.recommend.secondarypage.AbsComicRecommendFragment;
import com.fenrivel.novel.feature.comic.recommend.secondarypage.AbsComicRecommendFragment.RecommendAdapter;

public final class RecommendBookClickListener implements View.OnClickListener {
    public final AbsComicRecommendFragment fragment;
    public final ItemDataModel bookItem;
    public final RecommendAdapter adapter;
    public final RecommendAdapter.ViewHolder viewHolder;
    public final int position;

    public RecommendBookClickListener(AbsComicRecommendFragment absComicRecommendFragment, ItemDataModel itemDataModel, int position, RecommendAdapter recommendAdapter, RecommendAdapter.ViewHolder viewHolder) {
        this.fragment = absComicRecommendFragment;
        this.bookItem = itemDataModel;
        this.position = position;
        this.adapter = recommendAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        PageRecorder recorder = new PageRecorder();
        // The fragment's entries are copied first, so the book-specific keys put below overwrite
        // any entries with the same name.
        recorder.extraInfo.putAll(fragment.getPageRecord().extraInfo);
        recorder.extraInfo.put("book_id", bookItem.bookId);
        recorder.extraInfo.put("genre", bookItem.genre);
        recorder.extraInfo.put("recommend_reason", "common");
        // The rank is one-based: position 0 is reported as "1".
        recorder.extraInfo.put("rank", String.valueOf(position + 1));

        if (bookItem.isComic()) {
            // Only comics carry a comic_type entry; the value is derived from the item's
            // comicShowType.
            String comicType = ComicPageUtilsKt.flipComicShowType(bookItem.comicShowType);
            recorder.extraInfo.put("comic_type", comicType);
        }
        ItemDataModel itemDataModel = bookItem;
        // The adapter's full item list is passed along with the book id, genre and recorder. The
        // trailing int marks which arguments the navigator fills with its own defaults, as in the
        // $default form of a Kotlin function.
        AppNavigator.openBook$default(AppNavigator.INSTANCE, fragment.getContext(), itemDataModel.bookId, recorder, null, 0, 0, false, itemDataModel.genre, null, null, false, adapter.getItems(), null, null, null, null, null, null, 259960);
        viewHolder.reportBookClick("click_book", bookItem, position);
    }
}
