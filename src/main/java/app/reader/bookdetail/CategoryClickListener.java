/*
 * Opens the category tab detail for the clicked category tag, then reports a click_page event
 * carrying the book id and the category type as genre.
 */
package app.reader.bookdetail;

import android.view.View;

import analytics.event.Params;
import app.report2.ReportManager;
import app.book.model.BookCategory;
import app.book.model.CategoryInfo;
import app.navigation.AppNavigator;
import com.fenrivel.novel.feature.bookreader.bookdetail.BookDetailPageLine;

public final class CategoryClickListener implements View.OnClickListener {

    public final CategoryInfo category;
    public final BookDetailPageLine line;

    public CategoryClickListener(CategoryInfo categoryInfo, BookDetailPageLine line) {
        this.category = categoryInfo;
        this.line = line;
    }

    @Override
    public final void onClick(View view) {
        int param = category.categoryType;
        // Live audio categories are opened as novel categories; only the navigation parameter
        // changes, and the report below still uses the original type.
        if (param == BookCategory.LIVE_AUDIO.getValue()) {
            param = BookCategory.NOVEL.getValue();
        }

        AppNavigator.INSTANCE.openCategoryTabDetail(this.line.readerContext.activity, category.getObjectId(),
                "click_page_category", this.line.readerContext.logger, param, 10002);

        String clickContent = "book_category";
        CharSequence bookCategoryId = String.valueOf(category.categoryType);
        String bookId = line.readerContext.bookId;
        Params params = new Params();

        params.put("book_id", bookId);
        params.put("clicked_content", clickContent);
        params.put("is_new_detail_page", 1);
        // String.valueOf of an int is never null or empty, so genre is always added here; for
        // example, type 3 gives the genre "3".
        if (!(bookCategoryId == null || bookCategoryId.length() == 0)) {
            params.put("genre", bookCategoryId);
        }
        ReportManager.onReport("click_page", params);
    }
}
