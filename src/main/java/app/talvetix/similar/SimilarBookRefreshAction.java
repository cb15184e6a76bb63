/*
 * RxJava consumer bound to one item. Whatever value is emitted, it opens the captured book at its
 * position within the captured list through the view's openBook.
 */
package app.talvetix.similar;

import app.book.model.ItemDataModel;

import com.fenrivel.novel.pages.talvetix.holder.unlimited.AbsScrollSimilarBookView;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 收到事件后打开对应位置的书籍
 */
public final class SimilarBookRefreshAction implements Consumer<Object> {
    public final AbsScrollSimilarBookView view;
    public final ItemDataModel book;
    public final int position;
    public final List<ItemDataModel> books;

    public SimilarBookRefreshAction(AbsScrollSimilarBookView absScrollSimilarBookView, ItemDataModel itemDataModel, int i, List<ItemDataModel> list) {
        this.view = absScrollSimilarBookView;
        this.book = itemDataModel;
        this.position = i;
        this.books = list;
    }

    @Override
    public final void accept(Object obj) {
        // The emitted object is ignored. Position and books are the values captured when the
        // action was built.
        this.view.openBook(this.book, this.position, this.books);
    }
}
