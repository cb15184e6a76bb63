/*
 * Abstract end-of-book page data whose display name is the localized back-button label, read from
 * the application's string resources when the page is built.
 */
package app.reader.page;

import app.ui.span.render.BasePage;
import com.fenrivel.baselib.base.BaseApplication;
import ebooks.reader.mytopia.R;
import java.util.List;
import reader.page.data.PageData;

public abstract class ReaderEndPage extends PageData {

    public ReaderEndPage(String chapterId, int pageIndex, String name, List<? extends BasePage> lineList) {
        super(chapterId, pageIndex, name, (List<BasePage>) lineList);
        this.backButtonText = BaseApplication.getContext().getString(R.string.reader_end_back_button);
    }

    public final String backButtonText;

    /**
     * The name passed to the first constructor is kept by the superclass but never returned here;
     * callers of getName always get the back-button label.
     */
    @Override
    public String getName() {
        return backButtonText;
    }

    public ReaderEndPage(int index, List<? extends BasePage> lineList) {
        super(index, (List<BasePage>) lineList);
        this.backButtonText = BaseApplication.getContext().getString(R.string.reader_end_back_button);
    }
}
