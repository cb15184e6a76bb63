/*
 * Copies listen-kind progress records stored under the user id "0" into this task's user, but only
 * for books that user has no record of yet. The work runs in onEmpty, the FallbackObserver
 * callback, and the super call names the task "syncListenProgress". The user's own list is indexed
 * by book id first. The later scan can then keep the user's entries and add only the books that
 * are missing.
 */
package app.progress2;

import app.book.db.BookProgress;
import app.book.model.BookKind;
import app.image.LogUtils2;
import app.rx.main.FallbackObserver;
import app.util2.AppUtils;

import com.fenrivel.novel.db.DBManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ListenProgressSyncTask extends FallbackObserver<String> {
    public final ReadProgressRepository manager;
    public final String userId;

    public ListenProgressSyncTask(ReadProgressRepository manager, String userId) {
        super("syncListenProgress");
        this.manager = manager;
        this.userId = userId;
    }

    @Override
    public void onEmpty() {
        List serverProgresses = this.manager.getProgresses("0", BookKind.LISTEN);
        Iterable selfProgresses = (Iterable) this.manager.getProgresses(this.userId, BookKind.LISTEN);

        // Keyed by book id. If the user has two records for one book, the later one in list order
        // replaces the earlier one.
        Map selfProgressMap = new LinkedHashMap();
        Iterator selfIterator = selfProgresses.iterator();
        while (selfIterator.hasNext()) {
            BookProgress progress = (BookProgress) selfIterator.next();
            String bookId = progress.bookId;
            Intrinsics.checkNotNullExpressionValue(bookId, "it.bookId");
            selfProgressMap.put(bookId, progress);
        }

        Iterator serverIterator = ((Iterable) serverProgresses).iterator();
        List progresses = new ArrayList();
        while (serverIterator.hasNext()) {
            BookProgress serverProgress = (BookProgress) serverIterator.next();
            // Example: the user has A and B, and "0" has B and C. Only C is collected, so one
            // record is inserted and the log reads total:1.
            if (!selfProgressMap.containsKey(serverProgress.bookId)) {
                progresses.add(serverProgress);
            }
        }

        if (!progresses.isEmpty()) {
            DBManager.Companion.insertProgresses(this.userId, progresses);
        }

        LogUtils2.infoLogAlt("BookProgressManager", AppUtils.newBuilderWithText("sync listen progress, total:").append(progresses.size()).toString());
    }
}
