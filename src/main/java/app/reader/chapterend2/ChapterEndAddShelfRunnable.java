/*
 * Runs after a chapter-end add-to-shelf request succeeds. It shows a success toast, then builds
 * analytics params from the activity's page recorder plus the book, chapter and position. It
 * passes those params to the UG service and reports an add_bookshelf event.
 */
package app.reader.chapterend2;

import app.image.LocalConfig;
import app.image.ToastUtils;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.widget.scheme.ServiceLocator;
import analytics.event.Params;

import com.fenrivel.novel.feature.bookreader.chapterend.ChapterEndAddShelfLine;
import com.fenrivel.novel.feature.coldboot.IUg;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Action;

import java.io.Serializable;

public final class ChapterEndAddShelfRunnable implements Action {

    @Override
    public final void run() {
        // The first-time message is shown once; marking it as shown makes every later success use
        // the common success string.
        if (LocalConfig.getInstance().isAddLibraryShown()) {
            ToastUtils.showResToast(R.string.common_book_add_library_success);
        } else {
            ToastUtils.showResToast(R.string.read_added_succeed_toast_first);
            LocalConfig.getInstance().markAddLibraryShown();
        }

        PageRecorder recorder = AppUtils.getPageRecordFromObject(line.activity);
        Serializable tabName =
            recorder != null && recorder.extraInfo != null ? recorder.extraInfo.get("tab_name") : null;
        Serializable moduleName =
            recorder != null && recorder.extraInfo != null ? recorder.extraInfo.get("module_name") : null;
        String addPos = "chapter_end";
        String bookId = line.bookId;
        String chapterId = line.chapterId;

        // constant flag mask: the recorder is kept and the group id is always set
        if ((0x40 & 16) != 0) {
            recorder = null;
        }
        String groupId = (((0x40 & 32) != 0) ? null : chapterId);

        final Params params = new Params();
        // Recorder extras are copied first so the explicit keys below overwrite any values with
        // the same name; for example, a recorder "position" is replaced by chapter_end.
        if (recorder != null) {
            params.putAll(recorder.extraInfo);
        }
        params.put("tab_name", tabName);
        params.put("module_name", moduleName);
        params.put("book_id", bookId);
        params.put("position", addPos);
        if (groupId != null) {
            params.put("group_id", groupId);
        }

        // The same params map goes to the UG service and to the report, so both see identical
        // keys.
        ServiceLocator.getService(IUg.class).getUgInfo().onAddBookshelf(bookId, params);

        ReportManager.reportEvent("add_bookshelf", params);
    }

    public final ChapterEndAddShelfLine line;

    public ChapterEndAddShelfRunnable(ChapterEndAddShelfLine line) {
        this.line = line;
    }
}
