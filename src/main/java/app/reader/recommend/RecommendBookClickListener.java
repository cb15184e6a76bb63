/*
 * Click handler for one recommended book. It builds a page record from the fragment's report data
 * plus this book's id, genre and rank, and decides whether the book opens in always-abstract mode.
 * It then opens the book through AppNavigator together with the books of the whole adapter list,
 * and tracks the click afterwards.
 */
package app.reader.recommend;

import android.content.Context;
import android.view.View;

import com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment;

import app.book.model.ItemDataModel;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.settings.ssconfig.AppUtilsKt;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.List;

public final class RecommendBookClickListener implements View.OnClickListener {

    public final AbsRecommendFragment fragment;
    public final ItemDataModel bookItem;
    public final int position;
    public final AbsRecommendFragment.RecommendAdapter.ViewHolder holder;
    public final AbsRecommendFragment.RecommendAdapter adapter;

    public RecommendBookClickListener(AbsRecommendFragment fragment, ItemDataModel bookItem, int position, AbsRecommendFragment.RecommendAdapter.ViewHolder holder, AbsRecommendFragment.RecommendAdapter adapter) {
        this.fragment = fragment;
        this.bookItem = bookItem;
        this.position = position;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        boolean alwaysAbstract;
        // The fragment's extras are copied first, so the book-specific keys below override any
        // entries with the same names.
        PageRecorder pageRecorder = new PageRecorder();
        pageRecorder.extraInfo.putAll(this.fragment.getPageRecord().extraInfo);
        pageRecorder.extraInfo.put("book_id", this.bookItem.bookId);
        pageRecorder.extraInfo.put("genre", this.bookItem.genre);
        pageRecorder.extraInfo.put("recommend_reason", "common");
        // Rank is one-based: position 0 is reported as "1", position 3 as "4".
        pageRecorder.extraInfo.put("rank", String.valueOf(this.position + 1));
        // alwaysAbstract is true only when expanding is enabled and the trending root carries a
        // Boolean true tag; a missing or non-Boolean tag counts as false.
        if (this.fragment.expandEnabled) {
            AbsRecommendFragment.RecommendAdapter.ViewHolder viewHolder = this.holder;
            Object tag = viewHolder.getTrendingRoot().getTag(R.id.item_view_click_always_abstract);
            if (!(tag instanceof Boolean)) {
                tag = null;
            }
            Boolean abstractTag = (Boolean) tag;
            if (abstractTag != null ? abstractTag.booleanValue() : false) {
                alwaysAbstract = true;
            } else {
                alwaysAbstract = false;
            }
        } else {
            alwaysAbstract = false;
        }
        AppNavigator appNavigator = AppNavigator.INSTANCE;
        AbsRecommendFragment absRecommendFragment = this.fragment;
        Context context = absRecommendFragment.getContext();
        ItemDataModel itemDataModel = this.bookItem;
        String bookId = itemDataModel.bookId;
        int genre = itemDataModel.genre;
        List<AbsRecommendFragment.RecommendItem> items = this.adapter.items;
        // The book of every adapter item is passed, in adapter order, not only the clicked one;
        // the clicked book is still named by bookId.
        ArrayList books = new ArrayList(AppUtilsKt.collectionSizeOrDefault(items, 10));
        for (AbsRecommendFragment.RecommendItem recommendItem : items) {
            books.add(recommendItem.book);
        }
        AppNavigator.openBook$default(appNavigator, context, bookId, pageRecorder, null, 0, 0, false, genre, null, null, alwaysAbstract, books, null, null, null, null, null, null, 258936);
        // Tracking runs after the open call, labelled cover_more in the always-abstract case and
        // other otherwise.
        this.holder.trackBookClick("click_book", this.bookItem, this.position, alwaysAbstract ? "cover_more" : "other");
    }
}
