/*
 * Maps one chapter's underline response from the server into the list the reader uses, and
 * refreshes the local remote-underline cache for that book and chapter. Server entries are
 * converted first. The chapter's cached rows are then replaced, with locally deleted marks read
 * before and passed back after. Deleted entries are dropped from the returned list and the
 * chapter's unsynced temp underlines are appended. It returns a plain List of UnderlineData, with
 * server entries needing sync and temp entries not.
 */
package reader.underline;

import app.book.db.RemoteUnderline;
import app.book.db.TempUnderline;
import app.book.shelf.dao.UnderlineDao;
import app.image.ResponseUtils;
import app.util.CollectionUtils;
import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.rpc.model.ApiBookmarkData;
import com.fenrivel.novel.rpc.model.ItemBookmarkResponse;
import com.fenrivel.novel.rpc.model.PositionInfoV1;

import java.util.ArrayList;
import java.util.List;

public final class FetchServerUnderlineMapper<T, R> implements io.reactivex.functions.Function {
    public final String $bookId;
    public final String $itemId;

    public FetchServerUnderlineMapper(String bookId, String itemId) {
        this.$bookId = bookId;
        this.$itemId = itemId;
    }

    @Override
    public final Object apply(Object value) throws Exception {
        ItemBookmarkResponse itemBookmarkResponse = (ItemBookmarkResponse) value;
        // Runs before any database work, so if it throws, the chapter's cache stays untouched and
        // the exception propagates out of apply.
        ResponseUtils.checkResponse(itemBookmarkResponse, false, "bookmarkData");
        ArrayList<UnderlineData> serverUnderlines = new ArrayList<>(CollectionUtils.sizeOrDefault(itemBookmarkResponse.bookmarkData, 10));
        for (ApiBookmarkData apiUnderline : itemBookmarkResponse.bookmarkData) {
            UnderlineData underlineData = new UnderlineData();
            // bookmarkID goes into createTime, which is later compared with
            // RemoteUnderline.underlineId.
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
            underlineData.needsSync = true;
            serverUnderlines.add(underlineData);
        }
        // A mutable copy, so removeAll below can drop locally deleted entries.
        List<UnderlineData> underlines = kotlin.collections.CollectionsKt.toMutableList(serverUnderlines);
        // Replace the cached remote underlines of the chapter, keeping the locally deleted marks
        DBManager.Companion companion = DBManager.Companion;
        // Read before deleteRemoteByChapterAndBook clears the chapter, and passed to updateRemote
        // only after the insert, so the deleted marks survive the refresh.
        List<RemoteUnderline> deletedUnderlines = companion.userDao(DBManager.Companion, (String) null, 1).findDeletedRemote();
        // Argument order is book then item here, while the temp and fallback lookups take item
        // then book.
        companion.userDao(DBManager.Companion, (String) null, 1).deleteRemoteByChapterAndBook($bookId, $itemId);
        UnderlineDao underlineDao = companion.userDao(DBManager.Companion, (String) null, 1);
        ArrayList<RemoteUnderline> remoteUnderlines = new ArrayList<>(CollectionUtils.sizeOrDefault(underlines, 10));
        for (UnderlineData underlineData : underlines) {
            remoteUnderlines.add(underlineData.toLocalUnderline());
        }
        underlineDao.insertRemote(remoteUnderlines);
        DBManager.Companion.userDao(DBManager.Companion, (String) null, 1).updateRemote(deletedUnderlines);
        // Each deleted mark removes entries with a matching ID: server entries 5, 7 and 9 plus a
        // deleted mark 7 leave 5 and 9 in the result, though all three were inserted.
        if (deletedUnderlines != null) {
            for (final RemoteUnderline remoteUnderline : deletedUnderlines) {
                kotlin.collections.CollectionsKt.removeAll(underlines, new kotlin.jvm.functions.Function1() {
                    @Override
                    public Object invoke(Object value) {
                        UnderlineData underlineData = (UnderlineData) value;
                        return remoteUnderline.underlineId == underlineData.createTime;
                    }
                });
            }
        }
        // Appended after the deleted filter, so it never removes temp entries; a null or empty
        // lookup adds nothing.
        List<TempUnderline> tempUnderlines = DBManager.Companion.userDao(DBManager.Companion, (String) null, 1).findTempByChapterAndBook($itemId, $bookId);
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
            underlines.addAll(localUnderlines);
        }
        UnderlineSyncHelper.LOGGER.log(4, "fetchServerUnderline, underlines: " + underlines.size());
        return underlines;
    }
}
