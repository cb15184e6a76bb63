/*
 * Handles the server's reply to a batch delete of remote underlines: it removes the same rows from
 * the local user database only when the reported delete count matches the batch size, then logs
 * and returns Unit.
 */
package reader.underline;

import app.book.db.RemoteUnderline;
import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.rpc.model.DelBookmarkResponse;
import kotlin.Unit;

import java.util.List;

public final class ActionState<T, R> implements io.reactivex.functions.Function {
    /**
     * The batch sent for deletion; its size must equal delCount, so a reply of 2 for 3 sent rows
     * deletes nothing locally.
     */
    public final List<RemoteUnderline> $remoteUnderlines;

    public ActionState(List<RemoteUnderline> remoteUnderlines) {
        this.$remoteUnderlines = remoteUnderlines;
    }

    @Override
    public Object apply(Object value) {
        DelBookmarkResponse delBookmarkResponse = (DelBookmarkResponse) value;
        // Local copies are only dropped once the server deleted all of them
        if (delBookmarkResponse.delCount == $remoteUnderlines.size()) {
            DBManager.Companion.userDao(DBManager.Companion, null, 1).deleteRemote($remoteUnderlines);
            UnderlineSyncHelper.LOGGER.log(4, "delRemoteUnderline success, count: " + delBookmarkResponse.delCount);
        }
        return Unit.INSTANCE;
    }
}
