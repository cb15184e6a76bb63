/*
 * Fallback observer labelled clearChapterPicTask whose onEmpty callback deletes every row through
 * the DAO that bookshelfDaoFor returns.
 */
package app.consent.ui;

import app.rx.main.FallbackObserver;
import com.fenrivel.novel.db.DBManager;

public final class ClearChapterPicTask extends FallbackObserver<Object> {
    public ClearChapterPicTask() {
        super("clearChapterPicTask");
    }

    @Override
    public void onEmpty() {
        DBManager.Companion.bookshelfDaoFor(DBManager.Companion, null, 1).deleteAll();
    }

}
