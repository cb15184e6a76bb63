/*
 * Runs one sync pass: it uploads every temp underline in a single add-bookmark request and sends
 * server deletions for remote rows flagged as deleted. The add request runs in its own chain,
 * where SyncUnderlineMapper applies the reply and the success or error consumer logs the outcome;
 * this method does not wait for that chain to finish.
 */
package reader.underline;

import app.player.callback.AppUtils;

import app.settings.ssconfig.AppUtilsKt;

import com.belnevio.reader.lib.pager.FramePager;
import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.rpc.model.AddBookmarkRequest;
import com.fenrivel.novel.rpc.model.ApiBookmarkData;
import com.fenrivel.novel.rpc.model.BookmarkFormType;
import com.fenrivel.novel.rpc.model.BookmarkType;
import com.fenrivel.novel.rpc.model.PositionInfoV1;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.book.db.RemoteUnderline;
import app.book.db.TempUnderline;

public final class SyncUnderlineOnSubscribe<T> implements SingleOnSubscribe<Unit> {
    public final String bookId;
    public final FramePager pager;
    public final boolean updateMemory;

    public SyncUnderlineOnSubscribe(FramePager framePager, String bookId, boolean updateMemory) {
        this.pager = framePager;
        this.bookId = bookId;
        this.updateMemory = updateMemory;
    }

    @Override
    public final void subscribe(SingleEmitter<Unit> it) {
        // getAllTemp takes no book id, so the batch holds temp rows from every book, while bookId
        // only chooses which spans the memory update searches.
        List<TempUnderline> allTemp = DBManager.Companion.userDao$default(DBManager.Companion, null, 1).getAllTemp();
        List<RemoteUnderline> deletedRemote = DBManager.Companion.userDao$default(DBManager.Companion, null, 1).findDeletedRemote();
        // A null or empty temp list skips the upload, but the deletions below still run.
        if (!(allTemp == null || allTemp.isEmpty())) {
            AddBookmarkRequest request = new AddBookmarkRequest();
            ArrayList<ApiBookmarkData> bookmarkData = new ArrayList<>(AppUtilsKt.collectionSizeOrDefault(allTemp, 10));
            // Each temp row maps to a content underline bookmark carrying its text, chapter id and
            // version, and the four position fields that the mapper later matches on.
            for (TempUnderline tempUnderline : allTemp) {
                ApiBookmarkData data = new ApiBookmarkData();
                data.bookID = tempUnderline.bookId;
                data.itemID = tempUnderline.chapterId;
                data.content = tempUnderline.underlineText;
                data.itemVersion = tempUnderline.chapterVersion;
                data.bookmarkType = BookmarkType.Content;
                data.bookmarkFormType = BookmarkFormType.Underline;
                PositionInfoV1 positionInfo = new PositionInfoV1();
                positionInfo.startParaIndex = tempUnderline.startParaId;
                positionInfo.endParaIndex = tempUnderline.endParaId;
                positionInfo.startWordPos = tempUnderline.startOffsetInPara;
                positionInfo.endWordPos = tempUnderline.endOffsetInPara;
                data.positionInfoV1 = positionInfo;
                bookmarkData.add(data);
            }
            request.bookmarkData = bookmarkData;
            // allTemp is shared with the mapper and with both consumers, so the temp ids deleted
            // and the counts logged all belong to this batch.
            AppUtils.getTaskService().addBookmark(request).map(new SyncUnderlineMapper<>(allTemp, this.updateMemory, this.pager, this.bookId)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new SyncUnderlineSuccessConsumer<>(allTemp), new SyncUnderlineErrorConsumer<>(allTemp));
        }
        if (!(deletedRemote == null || deletedRemote.isEmpty())) {
            UnderlineSyncHelper.deleteBookmarksRemote(UnderlineSyncHelper.INSTANCE, deletedRemote);
        }
    }
}
