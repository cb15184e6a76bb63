/*
 * Runs on the main thread after a successful add-to-bookshelf request started by
 * AddBookshelfClickListener. It shows a toast, hides the dialog's add-bookshelf view, broadcasts
 * the book id in-process and reports the add event to two reporters. The toast differs between the
 * first success and later ones, tracked by a flag in LocalConfig. Report params start from the
 * activity PageRecorder's extra info, then take the tab, module, book id, position and an optional
 * group id.
 */
package app.reader.menu.download;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import analytics.event.Params;
import app.image.LocalConfig;
import app.image.ToastUtils;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.widget.scheme.ServiceLocator;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.bookreader.menu.ReaderMenuDialog;
import com.fenrivel.novel.feature.coldboot.IUg;
import io.reactivex.functions.Action;

import ebooks.reader.mytopia.R;

import java.io.Serializable;
import java.util.Map;

public final class AddBookshelfAction implements Action {
    public final ReaderMenuDialog dialog;

    public AddBookshelfAction(ReaderMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        LocalConfig local = LocalConfig.INSTANCE;
        LocalConfig config = LocalConfig.getInstance();
        // The first success shows its own toast and sets the shown flag, so every later success
        // shows the common success toast.
        boolean isShown = config.isAddLibraryShown();

        if (isShown) {
            ToastUtils.showResToast(R.string.common_book_add_library_success);
        } else {
            ToastUtils.showResToast(R.string.read_added_succeed_toast_first);
            LocalConfig shownConfig = LocalConfig.getInstance();
            shownConfig.markAddLibraryShown();
        }

        dialog.isMenuVisible = true;
        View bookshelfView = this.dialog.getAddBookshelfView();
        if (bookshelfView != null) {
            bookshelfView.setVisibility(View.GONE);
        }

        // Only receivers registered with LocalBroadcastManager for action reader_add_bookshelf get
        // this intent, carrying the book id under bookId.
        Intent intent = new Intent("reader_add_bookshelf");
        intent.putExtra("bookId", dialog.getBookId());
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(BaseApplication.getAppContext());
        broadcastManager.sendBroadcast(intent);

        PageRecorder pageRecorder = AppUtils.getPageRecordFromIntent(this.dialog.readerContext3.activity);

        Serializable moduleName = null;
        Map extraInfo;
        Serializable tabName;
        // tab_name and module_name are read from the recorder before putAll and written again
        // below; when the recorder or its map is null they are put as null.
        if (pageRecorder != null && (extraInfo = pageRecorder.extraInfo) != null) {
            tabName = (Serializable) extraInfo.get("tab_name");
        } else {
            tabName = null;
        }

        if (pageRecorder != null) {
            Map moduleExtra = pageRecorder.extraInfo;
            if (moduleExtra != null) {
                moduleName = (Serializable) moduleExtra.get("module_name");
            }
        }

        if (pageRecorder != null) {
            Map detailExtra = pageRecorder.extraInfo;
            if (detailExtra != null) {
                // remove, not get: detail_type is deleted from the recorder's own map, so the
                // putAll below never copies it and later readers of that recorder no longer see
                // it.
                Serializable detailType = (Serializable) detailExtra.remove("detail_type");
            }
        }

        String bookId = dialog.getBookId();
        // Example: when isFirstShow is true the position is in_reader_add_bookshelf_guide;
        // otherwise it is reader_tool.
        String position = dialog.isFirstShow ? "in_reader_add_bookshelf_guide" : "reader_tool";
        String groupId = dialog.getGroupId();
        Params params = new Params();
        // putAll runs first so the explicit keys written next override any same-named recorder
        // keys.
        if (pageRecorder != null) {
            params.putAll(pageRecorder.extraInfo);
        }
        params.put("tab_name", tabName);
        params.put("module_name", moduleName);
        params.put("book_id", bookId);
        params.put("position", position);
        if (groupId != null) {
            params.put("group_id", groupId);
        }
        ServiceLocator locator = ServiceLocator.INSTANCE;
        // The UG reporter and the add_bookshelf event get the same params object.
        ServiceLocator.getService(IUg.class).getUgReporter().onAddBookshelf(bookId, params);
        ReportManager.onReport("add_bookshelf", params);
    }
}
