/*
 * Builds the full underline list for one book as a Single. It pages through the server's
 * straight-line underlines fifty at a time, blocking on each request, then rewrites the local
 * remote-underline cache for the book and appends the unsynced local underlines. Page results
 * accumulate in the caller-supplied list, which is also passed to the emitted result. The hasMore
 * flag and next offset sit in Ref boxes because the page callbacks set them and the loop reads
 * them. A failed page clears the list, emits the error and ends the subscription without touching
 * the database.
 */
package reader.underline;

import app.book.db.RemoteUnderline;
import app.book.db.TempUnderline;
import app.book.shelf.dao.UnderlineDao;
import app.image.ResponseUtils;
import app.player.callback.AppUtils;
import app.util.CollectionUtils;
import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.rpc.model.ApiBookmarkData;
import com.fenrivel.novel.rpc.model.BookmarkFormType;
import com.fenrivel.novel.rpc.model.BookmarkLineType;
import com.fenrivel.novel.rpc.model.ListBookmarkRequest;
import com.fenrivel.novel.rpc.model.ListBookmarkResponse;
import com.fenrivel.novel.rpc.model.PositionInfoV1;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FetchAllUnderlineSource<T> implements io.reactivex.SingleOnSubscribe<UnderlineSyncHelper.FetchUnderlineData> {
    public final String $bookId;
    /**
     * Shared output list: filled page by page, trimmed of locally deleted entries, extended with
     * temp underlines, then emitted.
     */
    public final List<UnderlineData> $underlines;

    public FetchAllUnderlineSource(String bookId, List<UnderlineData> underlines) {
        this.$bookId = bookId;
        this.$underlines = underlines;
    }

    @Override
    public final void subscribe(final io.reactivex.SingleEmitter<UnderlineSyncHelper.FetchUnderlineData> emitter) {
        // Loop flag: it starts true so the first page is always requested, then takes each page's
        // hasMore, or false on error.
        final Ref.BooleanRef booleanRef = new Ref.BooleanRef();
        booleanRef.element = true;
        // Offset of the next page. LongRef starts at 0, then follows the server's nextOffset; for
        // 120 underlines advanced by the limit that is 0, 50, 100.
        final kotlin.jvm.internal.Ref.LongRef offsetRef = new kotlin.jvm.internal.Ref.LongRef();
        // Page through all remote underlines of the book, blocking on each page
        while (booleanRef.element) {
            ListBookmarkRequest listBookmarkRequest = new ListBookmarkRequest();
            listBookmarkRequest.bookId = $bookId;
            listBookmarkRequest.offset = offsetRef.element;
            listBookmarkRequest.limit = 50;
            listBookmarkRequest.bookmarkFormType = BookmarkFormType.Underline;
            listBookmarkRequest.bookmarkLineType = BookmarkLineType.StraightLine;
            // blockingGet makes each page finish before the loop tests the flag again; the success
            // mapper returns Unit, so only the error path yields Boolean.FALSE.
            Object pageResult = io.reactivex.Single.fromObservable(AppUtils.getTaskService().listBookmark(listBookmarkRequest)).map(new io.reactivex.functions.Function() {
                @Override
                public final Object apply(Object value) throws Exception {
                    ListBookmarkResponse listBookmarkResponse = (ListBookmarkResponse) value;
                    // Runs before any mapping; if it throws, the page goes to doOnError below.
                    ResponseUtils.checkResponse(listBookmarkResponse, false, "bookmarkData");
                    ArrayList<UnderlineData> pageUnderlines = new ArrayList<>(CollectionUtils.sizeOrDefault(listBookmarkResponse.bookmarkData, 10));
                    for (ApiBookmarkData apiUnderline : listBookmarkResponse.bookmarkData) {
                        UnderlineData underlineData = new UnderlineData();
                        // The server bookmark ID is kept in createTime; the deleted-mark filter
                        // below matches RemoteUnderline.underlineId against this field.
                        underlineData.createTime = apiUnderline.bookmarkID;
                        String bookId = apiUnderline.bookID;
                        underlineData.setBookId(bookId);
                        String itemId = apiUnderline.itemID;
                        underlineData.setItemId(itemId);
                        String itemVersion = apiUnderline.itemVersion;
                        underlineData.setItemVersion(itemVersion);
                        PositionInfoV1 positionInfoV1 = apiUnderline.positionInfoV1;
                        underlineData.startParaIndex = positionInfoV1.startParaIndex;
                        underlineData.startWordPos = positionInfoV1.startWordPos;
                        underlineData.endParaIndex = positionInfoV1.endParaIndex;
                        underlineData.endWordPos = positionInfoV1.endWordPos;
                        String content = apiUnderline.content;
                        underlineData.setContent(content);
                        // Server-sourced entries are marked needsSync true; temp entries added
                        // later are marked false.
                        underlineData.needsSync = true;
                        pageUnderlines.add(underlineData);
                    }
                    $underlines.addAll(pageUnderlines);
                    booleanRef.element = listBookmarkResponse.hasMore;
                    offsetRef.element = listBookmarkResponse.nextOffset;
                    UnderlineSyncHelper.LOGGER.log(4, "fetchAllUnderline success, hasMore: " + listBookmarkResponse.hasMore + ", nextOffset: " + listBookmarkResponse.nextOffset + ", result size: " + $underlines.size());
                    return Unit.INSTANCE;
                }
            }).doOnError(new io.reactivex.functions.Consumer() {
                @Override
                public final void accept(Object value) {
                    Throwable throwable = (Throwable) value;
                    // Stops the loop and drops all pages fetched so far, so no partial book is
                    // kept in the list.
                    booleanRef.element = false;
                    $underlines.clear();
                    ((io.reactivex.SingleEmitter) emitter).onError(throwable);
                }
            }).onErrorReturnItem(Boolean.FALSE).blockingGet();
            // The emitter already got the error in doOnError, so the method just returns and skips
            // all database work.
            if (pageResult == Boolean.FALSE) {
                return;
            }
        }
        // Replace the cached remote underlines of the book, keeping the locally deleted marks
        DBManager.Companion companion = DBManager.Companion;
        // Read before the book's rows are deleted, since deleteRemoteByBookId would otherwise
        // remove them; they go to updateRemote only after the fresh rows are inserted.
        List<RemoteUnderline> deletedUnderlines = companion.userDao(DBManager.Companion, (String) null, 1).findDeletedRemote();
        companion.userDao(DBManager.Companion, (String) null, 1).deleteRemoteByBookId($bookId);
        UnderlineDao underlineDao = companion.userDao(DBManager.Companion, (String) null, 1);
        // Every fetched entry, including ones marked deleted locally, is converted and inserted
        // into the cache.
        ArrayList<RemoteUnderline> remoteUnderlines = new ArrayList<>(CollectionUtils.sizeOrDefault($underlines, 10));
        for (UnderlineData underlineData : $underlines) {
            remoteUnderlines.add(underlineData.toLocalUnderline());
        }
        underlineDao.insertRemote(remoteUnderlines);
        DBManager.Companion.userDao(DBManager.Companion, (String) null, 1).updateRemote(deletedUnderlines);
        // Each deleted mark removes every in-memory entry whose createTime equals its underlineId,
        // so the emitted list omits them while the database keeps them; with two marks and 10
        // fetched entries, one matching, 9 remain.
        if (deletedUnderlines != null) {
            Iterator<RemoteUnderline> iterator = deletedUnderlines.iterator();
            while (iterator.hasNext()) {
                final RemoteUnderline deletedUnderline = iterator.next();
                kotlin.collections.CollectionsKt.removeAll($underlines, new kotlin.jvm.functions.Function1() {
                    @Override
                    public Object invoke(Object value) {
                        UnderlineData underlineData = (UnderlineData) value;
                        return deletedUnderline.underlineId == underlineData.createTime;
                    }
                });
            }
        }

        // Temp underlines for the whole book are appended after the filter, so deleted marks never
        // remove them; a null or empty lookup adds nothing.
        List<TempUnderline> tempUnderlines = DBManager.Companion.userDao(DBManager.Companion, (String) null, 1).findTempByBookId($bookId);
        if (tempUnderlines != null && !tempUnderlines.isEmpty()) {
            ArrayList<UnderlineData> localUnderlines = new ArrayList<>(CollectionUtils.sizeOrDefault(tempUnderlines, 10));
            for (TempUnderline tempUnderline : tempUnderlines) {
                UnderlineData underlineData = new UnderlineData();
                underlineData.createTime = tempUnderline.underlineTempId;
                underlineData.setBookId(tempUnderline.bookId);
                underlineData.setItemId(tempUnderline.chapterId);
                underlineData.setItemVersion(tempUnderline.chapterVersion);
                underlineData.startParaIndex = tempUnderline.startParaId;
                underlineData.startWordPos = tempUnderline.startOffsetInPara;
                underlineData.endParaIndex = tempUnderline.endParaId;
                underlineData.endWordPos = tempUnderline.endOffsetInPara;
                underlineData.setContent(tempUnderline.underlineText);
                underlineData.needsSync = false;
                localUnderlines.add(underlineData);
            }
            this.$underlines.addAll(localUnderlines);
        }
        ((io.reactivex.SingleEmitter) emitter).onSuccess(new UnderlineSyncHelper.FetchUnderlineData(this.$underlines, true));
    }
}
