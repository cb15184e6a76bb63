/*
 * Error handler for the chapter underline fetch: it logs the failure and rebuilds the chapter's
 * underline list from the local database instead of rethrowing. Temp rows are mapped first with
 * needsSync false, then cached remote rows with needsSync true, and both are appended to one fresh
 * list. The database is only read here, never written.
 */
package reader.underline;

import app.book.db.RemoteUnderline;
import app.book.db.TempUnderline;
import app.image.TaggedLogger;
import app.util.CollectionUtils;
import com.fenrivel.novel.db.DBManager;

import java.util.ArrayList;
import java.util.List;

public final class FetchUnderlineFallback<T, R> implements io.reactivex.functions.Function {
    public final String $bookId;
    public final String $itemId;

    public FetchUnderlineFallback(String bookId, String itemId) {
        this.$bookId = bookId;
        this.$itemId = itemId;
    }

    @Override
    public final Object apply(Object value) {
        // Only the throwable's message is used; it is logged, not rethrown.
        Throwable throwable = (Throwable) value;
        TaggedLogger logger = UnderlineSyncHelper.LOGGER;
        logger.log(4, "fetchServerUnderline error: " + throwable.getMessage());
        // Fall back to the underlines cached in the local database
        DBManager.Companion companion = DBManager.Companion;
        // Both lookups take item then book, matching findTempByChapterAndBook in the success path.
        List<TempUnderline> tempUnderlines = companion.userDao(DBManager.Companion, (String) null, 1).findTempByChapterAndBook($itemId, $bookId);
        List<RemoteUnderline> remoteUnderlines = companion.userDao(DBManager.Companion, (String) null, 1).findRemoteByChapterAndBook($itemId, $bookId);
        // If both lookups return null, the result is an empty list, never null.
        ArrayList<UnderlineData> result = new ArrayList<>();
        if (tempUnderlines != null) {
            logger.log(4, "fetchUnderlineFromTempDb, underlines: " + tempUnderlines.size());
            ArrayList<UnderlineData> mappedUnderlines = new ArrayList<>(CollectionUtils.sizeOrDefault(tempUnderlines, 10));
            for (TempUnderline tempUnderline : tempUnderlines) {
                UnderlineData underlineData = new UnderlineData();
                // Temp rows use underlineTempId as createTime and remote rows use underlineId, so
                // the two kinds share one ID field.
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
                mappedUnderlines.add(underlineData);
            }
            result.addAll(mappedUnderlines);
        }
        // Remote rows are mapped as stored, with no isDeleted check, unlike in
        // LocalUnderlineFallback.
        if (remoteUnderlines != null) {
            UnderlineSyncHelper.LOGGER.log(4, "fetchUnderlineFromRemoteDb, underlines: " + remoteUnderlines.size());
            ArrayList<UnderlineData> mappedUnderlines = new ArrayList<>(CollectionUtils.sizeOrDefault(remoteUnderlines, 10));
            for (RemoteUnderline remoteUnderline : remoteUnderlines) {
                UnderlineData underlineData = new UnderlineData();
                underlineData.createTime = remoteUnderline.underlineId;
                underlineData.setBookId(remoteUnderline.bookId);
                underlineData.setItemId(remoteUnderline.chapterId);
                underlineData.setItemVersion(remoteUnderline.chapterVersion);
                underlineData.startParaIndex = remoteUnderline.startParaId;
                underlineData.startWordPos = remoteUnderline.startOffsetInPara;
                underlineData.endParaIndex = remoteUnderline.endParaId;
                underlineData.endWordPos = remoteUnderline.endOffsetInPara;
                underlineData.setContent(remoteUnderline.underlineText);
                // needsSync true marks entries that came from the server cache.
                underlineData.needsSync = true;
                mappedUnderlines.add(underlineData);
            }
            result.addAll(mappedUnderlines);
        }
        // Order is temp entries then remote entries, the reverse of LocalUnderlineFallback.
        return result;
    }
}
