/*
 * Kotlin function object run when loading underlines fails. It logs the error and, if the view has
 * a locate target, asks the view to fetch all underlines again for that target.
 */
package reader.catalog;

import app.book.db.BookProgress;
import app.image.LogUtils2;
import com.fenrivel.novel.feature.bookreader.widget.ReaderUnderlineView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnderlineLoadErrorAction extends Lambda<Unit> implements Function0<Unit> {
    public final ReaderUnderlineView underlineView;

    public UnderlineLoadErrorAction(ReaderUnderlineView underlineView) {
        super(0);
        this.underlineView = underlineView;
    }

    @Override
    public Unit invoke() {
        LogUtils2.errorLogAlt("ReaderUnderlineView", "loadData error");
        ReaderUnderlineView page = underlineView;
        BookProgress locateTarget = page.locateTarget;
        // Without a locate target there is nothing to retry against, so only the log entry is
        // written.
        if (locateTarget != null) {
            page.fetchAllUnderlines(locateTarget);
        }
        return Unit.INSTANCE;
    }
}
