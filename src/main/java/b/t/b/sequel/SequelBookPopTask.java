/*
 * Pop task for the sequel-book recall dialog; the SequelBookManager singleton supplies its data,
 * its show records and the isShowing flag. setCheckListener runs step one: an A/B switch, the show
 * record and isShowing. If step one passes, step two runs through DataGetCallback, either at once
 * when recall data is already loaded or later when the manager calls its listener. show takes the
 * first book of the recall list and checks that book's show record. It then shows a
 * CompleteRecallDialog, forwards its show and dismiss to the caller, and marks the manager as
 * showing.
 */
package b.t.b.sequel;

import android.content.Context;
import android.os.Build;

import app.lifecycle.queue.ActivityTask;
import app.image.LogUtils2;
import app.talvetix.cell.BookListCell;
import app.book.model.ItemDataModel;
import app.main.completerecall.CompleteRecallDialog;
import app.popup.task.PopTask;
import app.popup.task.PopupPriority;
import app.popup.task.ShowTaskListener;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.EmptyAdConfig;
import app.config4.EnableConfig;

import com.fenrivel.novel.pop.PopTaskManager;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SequelBookPopTask implements PopTask {
    /**
     * The value given to setShowing and returned by isShown, separate from shown.
     */
    public boolean enabled;
    public ActivityTask task;
    public long showTimestamp;
    public boolean shown;

    @Override
    public final void setShowing(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean isShown() {
        return enabled;
    }

    @Override
    public final ActivityTask getCallback() {
        return task;
    }

    @Override
    public final void setCallback(ActivityTask task) {
        this.task = task;
    }

    @Override
    public final long getRegisterTime() {
        return showTimestamp;
    }

    @Override
    public final void setRegisterTime(long showTimestamp) {
        this.showTimestamp = showTimestamp;
    }

    @Override
    public final PopupPriority getPriority() {
        return PopupPriority.Important;
    }

    @Override
    public final void setChecked(boolean shown) {
        this.shown = shown;
    }

    @Override
    public final int getOrder() {
        // The order is 1 normally and 7 for new users. initInterceptType runs before isNewUser is
        // read.
        int order = 1;
        PopTaskManager manager = PopTaskManager.getInstance();
        manager.initInterceptType();
        if (manager.isNewUser) {
            order = 7;
        }
        return order;
    }

    @Override
    public final void show(final PopTask.ShowListener showCallback, Context context) {
        Intrinsics.checkNotNullParameter(showCallback, "showCallback");
        Intrinsics.checkNotNullParameter(context, "context");
        SequelBookManager manager = SequelBookManager.getInstance();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(showCallback, "showCallback");

        BookListCell recallData = manager.recallData;
        // With no recall data the caller gets onShowFail, and the null check below skips
        // everything else.
        if (recallData == null) {
            ((ShowTaskListener) showCallback).onShowFail();
        }
        if (recallData != null) {

            List<ItemDataModel> bookList = recallData.getBookList();
            // getOrNull returns null for an empty list, which fails the show just like missing
            // data does.
            ItemDataModel bookData = CollectionsKt.getOrNull(bookList, 0);
            if (bookData == null) {
                ((ShowTaskListener) showCallback).onShowFail();
                return;
            }

            // The show record is checked again for this book id, so the book can be refused here
            // even after step one passed with no id.
            if (SequelBookManager.ShowRecord.Companion.canShowDialog(manager.preferences, bookData.bookId)) {

                final CompleteRecallDialog dialog = new CompleteRecallDialog(context, recallData, null, new RecallShowAction(bookData, manager), 4);

                dialog.setOnShowListener(new DialogShowListener(showCallback));

                dialog.setOnDismissListener(new DialogDismissListener(showCallback));

                // isShowing is set right after showQueued, so later step-one checks and
                // DataGetCallback refuse another sequel dialog.
                dialog.showQueued();
                manager.isShowing = true;

            } else {
                ((ShowTaskListener) showCallback).onShowFail();
            }

        }
    }

    @Override
    public final boolean isChecked() {
        return shown;
    }

    @Override
    public final void setCheckListener(PopTask.CheckListener checkCallback) {
        Intrinsics.checkNotNullParameter(checkCallback, "checkCallback");
        SequelBookManager manager = SequelBookManager.getInstance();
        // Android 6.0 (API 23) defaults to disabled
        EnableConfig defaultConfig = new EmptyAdConfig();
        // Enable is 0 on API 23 and 1 on every other level; this object is passed to getValue as
        // the default config.
        defaultConfig.setEnable(Build.VERSION.SDK_INT == Build.VERSION_CODES.M ? 0 : 1);
        Object abValue = SsConfigManager.getValue("book_sequel_dialog_v418", defaultConfig);
        boolean stepOneResult;
        // Any value other than 1 fails step one. The cast requires getValue to return an
        // EmptyAdConfig.
        if (((EmptyAdConfig) abValue).getEnable() != 1) {
            LogUtils2.debugLogAlt("SequelBookManager", "checkSequelBookEnableStep1 failed, ab is disable");
            stepOneResult = false;
        } else if (SequelBookManager.ShowRecord.Companion.canShowDialog(manager.preferences, (String) null) && !manager.isShowing) {
            stepOneResult = true;
        } else {
            LogUtils2.debugLogAlt("SequelBookManager", "checkSequelBookEnableStep1 failed, dialog record not allow");
            stepOneResult = false;
        }

        boolean enableStep1 = stepOneResult;
        if (!enableStep1) {
            checkCallback.onCheckResult(false);
        } else {
            DataGetCallback callback = new DataGetCallback(manager, checkCallback);
            LogUtils2.debugLogAlt("SequelBookManager", "setOnSequelBookDataGetListener");
            // If the data has already arrived, step two runs right away. Otherwise the callback
            // replaces any earlier manager listener, and the check result waits until that
            // listener is invoked.
            if (manager.recallData != null) {
                LogUtils2.debugLogAlt("SequelBookManager", "setOnSequelBookDataGetListener onDataGet");
                callback.onRecallReady();
            } else {
                manager.listener = callback;
            }
        }
    }

    @Override
    public final String getPopupType() {
        return "SequelBookPopTask";
    }
}
