/*
 * Success consumer for the popup task's plan request. It turns the response cells into the task's
 * bookList through the helper, then reports to the CheckListener whether canShowDialog accepts
 * that list.
 */
package app.backflow.pop;

import app.image.LogUtils2;
import app.popup.task.PopTask;

import com.fenrivel.novel.rpc.model.BookTabInfo;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class BackFlowPopTaskResponseHandler<T> implements Consumer {
    public final BackFlowHelper helper;
    public final BackFlowPopTask popTask;
    public final PopTask.CheckListener checkCallback;

    @Override
    public void accept(Object value) {
        GetCommonPlanResponse pl = (GetCommonPlanResponse) value;
        LogUtils2.infoLogAlt("BackFlowPopTask", "getBackFlowBookInfo success");

        BookTabInfo data;
        List<CellViewData> cells;
        // If the response, data or cells is null, bookList stays as it was, so canShowDialog
        // judges the list already there, which is null before any success.
        if (pl != null && (data = pl.data) != null && (cells = data.cells) != null) {
        popTask.bookList = helper.buildBookList(cells);
        }
        // Reports true only when the list is non-empty and its first book is a novel.
        if (!helper.canShowDialog(this.popTask.bookList))
        {
            checkCallback.onCheckResult(false);
        } else {
            this.checkCallback.onCheckResult(true);
        }
    }
    public BackFlowPopTaskResponseHandler(BackFlowHelper helper, BackFlowPopTask popTask, PopTask.CheckListener checkCallback) {
        this.helper = helper;
        this.popTask = popTask;
        this.checkCallback = checkCallback;
    }

}
