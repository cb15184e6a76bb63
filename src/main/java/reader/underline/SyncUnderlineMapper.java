/*
 * Handles the server reply to a batch upload of temp underlines. It clears those temp rows,
 * matches each returned bookmark to an uploaded underline by its four position fields, and saves
 * the matched ones as remote rows under their server ids. When updateMemory is set and a pager is
 * given, it also writes the server ids into the underline records held by the pager's spans, so
 * on-screen underlines agree with storage. It runs as a map step before observeOn moves to the
 * main thread, and its Unit result goes on to SyncUnderlineSuccessConsumer.
 */
package reader.underline;

import app.image.ToastHelper;

import app.settings.ssconfig.AppUtilsKt;

import com.belnevio.reader.lib.pager.FramePager;
import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.rpc.model.AddBookmarkResponse;
import com.fenrivel.novel.rpc.model.ApiBookmarkData;
import com.fenrivel.novel.rpc.model.PositionInfoV1;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import app.reader.underline2.Divider;

import reader.page.theme.ThemeController;

import app.book.shelf.dao.UnderlineDao;
import app.book.db.RemoteUnderline;
import app.book.db.TempUnderline;

public final class SyncUnderlineMapper<T, R> implements Function<AddBookmarkResponse, Unit> {
    public final String bookId;
    public final FramePager pager;
    public final List<TempUnderline> tempUnderlines;
    public final boolean updateMemory;

    public SyncUnderlineMapper(List<TempUnderline> tempUnderlines, boolean updateMemory, FramePager pager, String bookId) {
        this.tempUnderlines = tempUnderlines;
        this.updateMemory = updateMemory;
        this.pager = pager;
        this.bookId = bookId;
    }

    @Override
    public Unit apply(AddBookmarkResponse response) {
        // The limit code only adds a toast and a Divider post; processing then goes on with the
        // same steps as for any other reply.
        if (response.code.getValue() == 1300001) {
            ToastHelper.showResToastAsync(ebooks.reader.mytopia.R.string.Underline_tos2);
            BusProvider.post(new Divider());
        }
        // Every uploaded temp row is deleted up front, whatever the reply holds, so with an empty
        // bookmarkData nothing is written to the remote table at all.
        UnderlineDao tempDao = DBManager.Companion.userDao$default(DBManager.Companion, null, 1);
        ArrayList<Long> tempIds = new ArrayList<>(AppUtilsKt.collectionSizeOrDefault(this.tempUnderlines, 10));
        Iterator<TempUnderline> tempIterator = this.tempUnderlines.iterator();
        while (tempIterator.hasNext()) {
            tempIds.add(Long.valueOf(tempIterator.next().underlineTempId));
        }
        tempDao.deleteTempByIds(tempIds);
        List<ApiBookmarkData> successUnderlines = response.bookmarkData;
        if (!successUnderlines.isEmpty()) {
            ArrayList<UnderlineData> syncedUnderlines = new ArrayList<>();
            // Each temp row is rebuilt as an UnderlineData whose createTime is the temp id and
            // whose needsSync is false, which lets unmatched entries be picked out after matching.
            ArrayList<UnderlineData> underlines = new ArrayList<>(AppUtilsKt.collectionSizeOrDefault(this.tempUnderlines, 10));
            Iterator<TempUnderline> tempIterator2 = this.tempUnderlines.iterator();
            while (tempIterator2.hasNext()) {
                TempUnderline tempUnderline = tempIterator2.next();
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
                underlines.add(underlineData);
            }
            // Each returned bookmark is found by a linear search, and the first underline whose
            // start and end paragraph and word positions all equal the bookmark's wins. For
            // example, bookmark id 88 at paragraphs 3 to 4, words 10 to 2, matches the record with
            // those four values, which then takes createTime 88 and needsSync true. A bookmark
            // that matches no record is dropped, and two bookmarks with the same positions both
            // land on the same first record.
            for (ApiBookmarkData apiBookmarkData : successUnderlines) {
                Iterator<UnderlineData> underlineIterator = underlines.iterator();
                UnderlineData found;
                while (true) {
                    if (!underlineIterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = underlineIterator.next();
                    int startParaIndex = found.startParaIndex;
                    PositionInfoV1 positionInfoV1 = apiBookmarkData.positionInfoV1;
                    if (startParaIndex == positionInfoV1.startParaIndex && found.startWordPos == positionInfoV1.startWordPos && found.endParaIndex == positionInfoV1.endParaIndex && found.endWordPos == positionInfoV1.endWordPos) {
                        break;
                    }
                }
                if (found != null) {
                    found.createTime = apiBookmarkData.bookmarkID;
                    found.needsSync = true;
                    syncedUnderlines.add(found);
                }
            }
            UnderlineDao remoteDao = DBManager.Companion.userDao$default(DBManager.Companion, null, 1);
            ArrayList<RemoteUnderline> remoteUnderlines = new ArrayList<>(AppUtilsKt.collectionSizeOrDefault(syncedUnderlines, 10));
            Iterator<UnderlineData> syncedIterator = syncedUnderlines.iterator();
            while (syncedIterator.hasNext()) {
                remoteUnderlines.add(syncedIterator.next().toLocalUnderline());
            }
            // Only matched records become remote rows, each keyed by its server bookmark id.
            remoteDao.insertRemote(remoteUnderlines);
            UnderlineDao unsyncedDao = DBManager.Companion.userDao$default(DBManager.Companion, null, 1);
            // Records still without needsSync had no matching bookmark, so their createTime is
            // still the temp id, which is what deleteTempByIds takes.
            ArrayList<UnderlineData> unsyncedUnderlines = new ArrayList<>();
            for (UnderlineData underline : underlines) {
                if (!underline.needsSync) {
                    unsyncedUnderlines.add(underline);
                }
            }
            ArrayList<Long> unsyncedIds = new ArrayList<>(AppUtilsKt.collectionSizeOrDefault(unsyncedUnderlines, 10));
            Iterator<UnderlineData> unsyncedIterator = unsyncedUnderlines.iterator();
            while (unsyncedIterator.hasNext()) {
                unsyncedIds.add(Long.valueOf(unsyncedIterator.next().createTime));
            }
            unsyncedDao.deleteTempByIds(unsyncedIds);
            if (this.updateMemory) {
                FramePager framePager = this.pager;
                ArrayList<UnderlineData> spanUnderlines;
                if (framePager != null) {
                    // Spans whose config is not an UnderlineSpanConfig add a null entry, and the
                    // search below skips these.
                    List<UnderlineSpan2> spans = framePager.getSpans(this.bookId, UnderlineSpan2.class);
                    spanUnderlines = new ArrayList<>(AppUtilsKt.collectionSizeOrDefault(spans, 10));
                    for (UnderlineSpan2 underlineSpan2 : spans) {
                        ThemeController.ThemeStyle themeStyle = underlineSpan2.spanConfig;
                        UnderlineSpan2.UnderlineSpanConfig underlineSpanConfig;
                        if (themeStyle instanceof UnderlineSpan2.UnderlineSpanConfig) {
                            underlineSpanConfig = (UnderlineSpan2.UnderlineSpanConfig) themeStyle;
                        } else {
                            underlineSpanConfig = null;
                        }
                        spanUnderlines.add(underlineSpanConfig != null ? underlineSpanConfig.underline : null);
                    }
                } else {
                    // Without a pager there are no span records to search, so the memory update
                    // does nothing.
                    spanUnderlines = null;
                }
                // This uses the same four-field match as above, but on the span records
                // themselves, which are changed in place rather than stored.
                for (ApiBookmarkData apiBookmarkData : successUnderlines) {
                    if (spanUnderlines != null) {
                        Iterator<UnderlineData> spanIterator = spanUnderlines.iterator();
                        UnderlineData found;
                        while (true) {
                            if (!spanIterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = spanIterator.next();
                            if ((found != null && found.startParaIndex == apiBookmarkData.positionInfoV1.startParaIndex) && found.startWordPos == apiBookmarkData.positionInfoV1.startWordPos) {
                                PositionInfoV1 positionInfoV1 = apiBookmarkData.positionInfoV1;
                                if (found.endParaIndex == positionInfoV1.endParaIndex && found.endWordPos == positionInfoV1.endWordPos) {
                                    break;
                                }
                            }
                        }
                        if (found != null) {
                            found.createTime = apiBookmarkData.bookmarkID;
                            found.needsSync = true;
                            UnderlineSyncHelper.LOGGER.log(4, "update memory id succeed, underline: " + found.createTime);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
