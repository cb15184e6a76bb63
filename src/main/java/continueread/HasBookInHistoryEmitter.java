/*
 * Emits, once per subscription, whether a book in the read history has a newer serial than the
 * locally stored copy. It finds the history entry whose bookInfo id matches bookId, then loads the
 * current user's Book for that id. It then calls isUpdateNewer with the remote updateStatus, the
 * stored lastSerialCount and the remote serialCount. A value is emitted in every case, and it is
 * false when nothing qualifies.
 */
package continueread;

import app.account.AccountManager2;
import app.book.db.Book;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ReadHistoryInfo;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

public final class HasBookInHistoryEmitter<T> implements SingleOnSubscribe<Boolean> {
    public final String bookId;
    public final List<ReadHistoryInfo> history;

    public HasBookInHistoryEmitter(List<? extends ReadHistoryInfo> list, String bookId) {
        this.history = (List<ReadHistoryInfo>) list;
        this.bookId = bookId;
    }

    @Override
    public final void subscribe(SingleEmitter<Boolean> emitter) {
        ApiBookInfo bookInfo;
        Intrinsics.checkNotNullParameter(emitter, "it");
        List<ReadHistoryInfo> list = this.history;
        String targetId = this.bookId;
        Iterator<ReadHistoryInfo> it = list.iterator();
        // The linear scan stops at the first matching id. Later duplicates are ignored, and no
        // match leaves bookInfo null.
        while (true) {
            if (!it.hasNext()) {
                bookInfo = null;
                break;
            }
            ReadHistoryInfo readHistoryInfo = it.next();
            if (Intrinsics.areEqual(readHistoryInfo.bookInfo.id, targetId)) {
                bookInfo = readHistoryInfo.bookInfo;
                break;
            }
        }
        boolean hasUpdate = false;
        // No history match, or no stored Book, gives false rather than an error.
        if (bookInfo != null) {
            DBManager.Companion companion = DBManager.Companion;
            AccountManager2 accountManager2=  AccountManager2.INSTANCE;
            String userIdStr = AccountManager2.getInstance().getUserIdString();
            String id = bookInfo.id;
            Intrinsics.checkNotNullExpressionValue(id, "this.id");
            Book book = companion.queryBook(userIdStr, id);

            // Both a stored Book and a positive isUpdateNewer result are needed for true.
            if (book != null && AppUtilsKt.isUpdateNewer(bookInfo.updateStatus, book.lastSerialCount, bookInfo.serialCount)) {
                hasUpdate = true;
            }

        }
        ((io.reactivex.SingleEmitter) emitter).onSuccess(Boolean.valueOf(hasUpdate));
    }
}
