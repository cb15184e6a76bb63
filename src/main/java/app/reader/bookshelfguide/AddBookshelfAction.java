/*
 * Runs once the bookshelf add request succeeds. It builds one analytics parameter set for the book
 * and reports it twice: to the IUg service's info object and as an "add_bookshelf" event. It then
 * shows a success toast and closes the guide through the callback. Tab and module names come from
 * the reader context's extras, and each falls back to an empty string when the context, the extras
 * map or the value is missing or not a string.
 */
package app.reader.bookshelfguide;

import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.image.ToastHelper;
import app.reader.core.ReaderContext;
import app.book.model.BookCategory;
import app.widget.scheme.ServiceLocator;
import com.fenrivel.novel.feature.coldboot.IUg;
import ebooks.reader.mytopia.R;
import io.reactivex.functions.Action;
import java.util.Map;

public final class AddBookshelfAction implements Action {
    /**
     * The click listener builds this action and the error consumer with the same callback, so
     * either outcome closes the same guide.
     */
    public final ExitRecommendHelper helper;
    public final ExitRecommendHelper.CloseCallback callback;

    public AddBookshelfAction(ExitRecommendHelper helper, ExitRecommendHelper.CloseCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void run() {
        String bookId = this.helper.bookId;
        String defaultName = "";
        String tabName = defaultName;
        String moduleName = defaultName;
        ReaderContext readerContext = this.helper.readerContext;
        Map<String, ?> extras;
        // With no context or no extras map, both lookups are skipped and tab and module stay empty
        // strings.
        if (readerContext != null && (extras = readerContext.extras) != null) {
            Object tabNameValue = extras.get("tab_name");
            Object moduleNameValue = extras.get("module_name");
            // A value that is not a string, such as an Integer stored under "tab_name", is
            // replaced by "" so the cast just after it cannot fail.
            if (!(tabNameValue instanceof String)) {
                tabNameValue = defaultName;
            }
            tabName = (String) tabNameValue;
            if (!(moduleNameValue instanceof String)) {
                moduleNameValue = defaultName;
            }
            moduleName = (String) moduleNameValue;
        }
        // The genre is always reported as the novel category, whatever the book is.
        int genre = BookCategory.NOVEL.getValue();
        String position = "reader_add_bookshelf_guide";
        PageRecorder pageRecorder = this.helper.readerContext != null ? this.helper.readerContext.logger : null;
        Params log = new Params();
        // The recorder's extra info is put in first, and the book, genre, position, tab and module
        // keys are put after it.
        if (pageRecorder != null) {
            log.putAll(pageRecorder.extraInfo);
        }
        log.put("book_id", bookId);
        log.put("genre", genre);
        log.put("position", position);
        log.put("tab_name", tabName);
        log.put("module_name", moduleName);
        ServiceLocator.get(IUg.class).getUgInfo().report(bookId, log);
        ReportManager.reportEvent("add_bookshelf", log);
        ToastHelper.showResToast(R.string.common_book_add_library_success);
        // The guide closes only after both reports and the toast.
        this.callback.onClose();
    }
}
