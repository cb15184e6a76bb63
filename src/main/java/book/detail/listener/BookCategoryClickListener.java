/*
 * Opens the category detail screen for a category tapped on the book description page. Then, if
 * the page has a tracker, it reports a "book_category" open event carrying the category's name key
 * and type. The category and page are fixed at construction. The activity, tracking parameters,
 * book id and tracker are read from the page on each click.
 */
package book.detail.listener;

import android.view.View;

import app.book.model.BookCategory;
import app.book.model.CategoryInfo;
import app.detail.contract.BookEventReporter;
import app.navigation.AppNavigator;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.pages.detail.fragment.BookDescriptionPage;

public final class BookCategoryClickListener implements View.OnClickListener {
    public final CategoryInfo category;
    public final BookDescriptionPage page;

    public BookCategoryClickListener(CategoryInfo categoryInfo, BookDescriptionPage bookDescriptionPage) {
        this.category = categoryInfo;
        this.page = bookDescriptionPage;
    }

    @Override
    public final void onClick(View view) {
        // The click agent records the view click before any navigation or reporting happens.
        ClickAgent.onClick(view);
        // Live audio categories are opened as novel categories
        int res = category.categoryType == BookCategory.LIVE_AUDIO.getValue() ? BookCategory.NOVEL.getValue() : category.categoryType;
        // The navigator receives the page's activity, its tracking parameters and the mapped
        // category type rather than the raw one.
        AppNavigator.INSTANCE.openCategoryTabDetail(this.page.activity, category.getObjectId(), "click_page_category", this.page.trackParams, res, 10002);
        BookEventReporter tracker = page.tracker;
        if (tracker != null) {
            String bookId = page.bookId;
            boolean hasOtherBooks = page.hasOtherBooks();
            String nameKey = category.getNameStarlingKey();
            String categoryType = String.valueOf(category.categoryType);
            AbsActivity activity = page.activity;
            // The intent is passed only while the page still has an activity; otherwise null goes
            // to the tracker.
            tracker.reportBookOpen(bookId, hasOtherBooks, "book_category", nameKey, categoryType, null, activity != null ? activity.getIntent() : null, null);
        }
    }
}
