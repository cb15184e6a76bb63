/*
 * Base binding for a book category content item. It holds the outer FrameLayout, the
 * NestedScrollableHost inside it and the book RecyclerView under shorter public field names, and a
 * subclass supplies these views through the constructor.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.pages.library.category.widget.NestedScrollableHost;

public abstract class ItemBookCategoryContentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final NestedScrollableHost nestedScrollHost;
    @NonNull
    public final RecyclerView bookList;
    public ItemBookCategoryContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout contentFl
        , com.fenrivel.novel.pages.library.category.widget.NestedScrollableHost layoutNest
        , androidx.recyclerview.widget.RecyclerView rvBookList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // contentFl becomes contentFrame, which the subclass also uses as the layout root.
        this.contentFrame = contentFl;
        this.nestedScrollHost = layoutNest;
        this.bookList = rvBookList;
    }

}
