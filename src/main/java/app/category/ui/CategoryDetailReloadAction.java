/*
 * Wraps a category detail list fragment as a no-argument Kotlin function. Each invoke asks that
 * fragment to load more books and returns Unit, so it fits wherever a reload callback returning
 * nothing is expected.
 */
package app.category.ui;

import com.fenrivel.novel.pages.library.category.CategoryDetailListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CategoryDetailReloadAction extends Lambda implements Function0 {
    public final CategoryDetailListFragment fragment;

    public CategoryDetailReloadAction(CategoryDetailListFragment categoryDetailListFragment) {
        super(0);
        this.fragment = categoryDetailListFragment;
    }

    @Override
    public Object invoke() {
        int i = CategoryDetailListFragment.INITIAL_VALUE;
        this.fragment.loadMoreBooks();
        return Unit.INSTANCE;
    }
}
