package app.jalrimex;

import java.util.List;

import app.ui.category.prefer.CategoryItem2;
import app.ui.category.prefer.SelectionListener;

/**
 * Selection handler of the three-column category grid on the cold-start page: the same handling
 * as InterestCategoryListener (limit toast, selection kept on the dialog, Done button state).
 */
public final class ColdStartCategoryListener implements SelectionListener {
    public final InterestCategoryListener delegate;

    public ColdStartCategoryListener(PelneFenDialog dialog) {
        this.delegate = new InterestCategoryListener(dialog);
    }

    @Override
    public void onSelectionChanged(List<CategoryItem2> list, boolean reachedLimit) {
        delegate.onSelectionChanged(list, reachedLimit);
    }
}
