/*
 * A success consumer that shows the recall dialog directly, outside the popup queue. It builds the
 * book list from the response cells and reads the EncryptContext from an ObjectRef, the holder
 * that PlanRequestSubscriber fills during subscribe. It opens a ReactivateBookDialog on the
 * helper's context only when the store page is visible, has been seen at most once, the list is
 * non-empty and the first book is a novel. Refusals are logged, except a missing response, cells
 * or context, which return silently.
 */
package app.backflow.pop;

import android.content.Context;

import app.book.model.BookCategory;
import app.book.model.ItemDataModel;
import app.image.LogUtils2;
import app.util2.AppUtils;

import com.fenrivel.novel.rpc.model.BookTabInfo;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;

import g.a.a.b.t.EncryptContext;

import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class BackFlowResponseConsumer<T> implements Consumer {
    public final BackFlowHelper helper;
    public final ObjectRef<EncryptContext> encryptContext;

    @Override
    public void accept(Object value) {
        GetCommonPlanResponse pl = (GetCommonPlanResponse) value;
        LogUtils2.infoLogAlt("BackFlowHelper", "getBackFlowBookInfo success");
        BookTabInfo data;
        List<CellViewData> cells;
        if (pl != null && (data = pl.data) != null && (cells = data.cells) != null) {
            BackFlowHelper helper=this.helper;
            ObjectRef encryptRef= this.encryptContext;

            List<ItemDataModel> list;
            ReactivateBookDialog dialog;
            list = helper.buildBookList(cells);
            // The element is read when the response arrives, so a context put into the ref after
            // this consumer was built is still seen.
            EncryptContext encrypt=(EncryptContext)encryptRef.element;
            Intrinsics.checkNotNullParameter(list, "bookList");
            // Shows only when the talvetix has been seen at most once, is visible now, and the
            // built list has at least one book.
            if (helper.visibleTalvetixCount <= 1 && helper.talvetixVisible && !app.player.callback.AppUtils.isNullOrEmpty(list)) {
                Context context = helper.context;
                // With no context, nothing is shown and nothing is logged.
                if (context != null) {
                    ItemDataModel firstBook = list.get(0);
                    // Same genre rule as canShowDialog: only the first book has to be a novel.
                    if (firstBook.genre!=BookCategory.NOVEL.getValue()) {
                        LogUtils2.errorLogAlt("BackFlowHelper", "show new dialog failed due to error book genre");

                    }
                    else {
                        dialog = new ReactivateBookDialog(context, false);
                        dialog.bindData(firstBook, encrypt);
                        dialog.show();
                        LogUtils2.infoLogAlt("BackFlowHelper", "show new dialog success");
                    }

                }
            } else {
                // The log records all three inputs; for example, count 2, visible true and size 5
                // fails on the count alone.
                StringBuilder sbr = AppUtils.newBuilderWithText("can not show dialog, has show or page invisible or list is empty. talvetix visible cnt: ");
                sbr.append(helper.visibleTalvetixCount).append(", talvetix visibility: ").append(helper.talvetixVisible).append(", booklist size: ").append(list.size());
                LogUtils2.errorLogAlt("BackFlowHelper", sbr.toString());
            }
        }

    }

    public BackFlowResponseConsumer(BackFlowHelper helper, ObjectRef<EncryptContext> encryptContext) {
        this.helper = helper;
        this.encryptContext = encryptContext;
    }
}
