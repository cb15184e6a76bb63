/*
 * Receives each loaded batch of books with an end-of-list flag, plus refresh notifications.
 */
package app.talvetix.callback;

import app.book.model.ItemDataModel;

import java.util.List;

/**
 * 书籍列表回调
 */
public interface BookListCallback {

    //回调数据
    void onBooksLoaded(List<ItemDataModel> books, boolean isEnd);

    void onRefresh();
}
