/*
 * Screen-side calls for a book detail page on top of DetailView: tabs, detail data, opening the
 * reader, list and header setup, scrolling, page selection, progress and toasts.
 * BookDetailPresenter keeps one as its view and calls showLoading when a bookshelf event marks the
 * current book loaded.
 */
package app.detail.contract;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.book.detail.contract.DetailView;
import app.bookdetail.data.BookDetailData;

import java.util.List;

public interface BookDetailView extends DetailView {

    void showBookTabs(String bookId, int currentPosition, List<String> tabNames);

    void showBookDetail(BookDetailData data);

    /** Opens the reader of the current book. */
    void openReader();

    // 设置 RecyclerView
    void setupRecyclerView(RecyclerView recyclerView);

    void addHeaderView(View header);

    void scrollToPosition(int position);

    void onPageSelected(int position);

    void updateProgress(int currentPosition, int size);

    void showLoading2();


    void showToast(String message, String param);
}
