/*
 * Error handler for the whole-book fetch: it logs the failure at level 6 and builds the book's
 * underline list from the local database. Cached remote rows not flagged isDeleted are appended
 * first with needsSync true, then temp rows with needsSync false, all into the list given to the
 * constructor. The result is wrapped in FetchUnderlineData with false, which sets it apart from
 * the true result of a completed server fetch.
 */
package reader.underline;

import app.book.db.RemoteUnderline;
import app.book.db.TempUnderline;
import app.util.CollectionUtils;
import com.fenrivel.novel.db.DBManager;

import java.util.ArrayList;
import java.util.List;

public final class LocalUnderlineFallback<T, R> implements io.reactivex.functions.Function {
    public final String $bookId;
    /**
     * Appended to, not replaced; entries it already holds stay ahead of the local ones.
     */
    public final List<UnderlineData> $underlines;

    public LocalUnderlineFallback(String bookId, List<UnderlineData> underlines) {
        this.$bookId = bookId;
        this.$underlines = underlines;
    }

    @Override
    public final Object apply(Object value) {
        Throwable throwable = (Throwable) value;
        UnderlineSyncHelper.LOGGER.log(6, "fetchAllUnderline error: " + throwable.getMessage());
        // Lookups are by book only, so every chapter's underlines are included.
        List<RemoteUnderline> remoteUnderlines = DBManager.Companion.userDao(DBManager.Companion, (String) null, 1).findRemoteByBookId($bookId);
        List<TempUnderline> tempUnderlines = DBManager.Companion.userDao(DBManager.Companion, (String) null, 1).findTempByBookId($bookId);
        if (remoteUnderlines != null) {
            // Skip the remote underlines that were deleted locally
            ArrayList<RemoteUnderline> keptUnderlines = new ArrayList<>();
            // Two passes, a filter on isDeleted and then a map; four cached rows with one deleted
            // yield three entries.
            for (RemoteUnderline remoteUnderline : remoteUnderlines) {
                if (!remoteUnderline.isDeleted) {
                    keptUnderlines.add(remoteUnderline);
                }
            }
            ArrayList<UnderlineData> mappedUnderlines = new ArrayList<>(CollectionUtils.sizeOrDefault(keptUnderlines, 10));
            for (RemoteUnderline remoteUnderline : keptUnderlines) {
                UnderlineData underlineData = new UnderlineData();
                // underlineId becomes createTime, the same field the server path fills from
                // bookmarkID.
                underlineData.createTime = remoteUnderline.underlineId;
                underlineData.setBookId(remoteUnderline.bookId);
                underlineData.setItemId(remoteUnderline.chapterId);
                underlineData.setItemVersion(remoteUnderline.chapterVersion);
                underlineData.startParaIndex = remoteUnderline.startParaId;
                underlineData.startWordPos = remoteUnderline.startOffsetInPara;
                underlineData.endParaIndex = remoteUnderline.endParaId;
                underlineData.endWordPos = remoteUnderline.endOffsetInPara;
                underlineData.setContent(remoteUnderline.underlineText);
                underlineData.needsSync = true;
                mappedUnderlines.add(underlineData);
            }
            $underlines.addAll(mappedUnderlines);
        }
        // Temp rows are not filtered; a null lookup adds nothing.
        if (tempUnderlines != null) {
            ArrayList<UnderlineData> mappedUnderlines = new ArrayList<>(CollectionUtils.sizeOrDefault(tempUnderlines, 10));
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
                mappedUnderlines.add(underlineData);
            }
            $underlines.addAll(mappedUnderlines);
        }
        return new UnderlineSyncHelper.FetchUnderlineData($underlines, false);
    }
}
