/*
 * Builds an underline record from a selected text block, stores it in the local temp table unless
 * the chapter has reached the underline limit, announces it on the message bus and emits it as the
 * Single's value. The emitted record carries as createTime the first value insertTemp returned,
 * and later upload and sync steps pass that value to deleteTempByIds to remove the temp row.
 */
package reader.underline;

import app.image.ToastHelper;

import app.settings.ssconfig.AppUtilsKt;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.reader.data.ChapterInfo;

import ebooks.reader.mytopia.R;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.reader.underline2.UnderlineSet;

import reader.marking.span.TargetTextBlock;

public final class AddUnderlineOnSubscribe<T> implements SingleOnSubscribe<UnderlineData> {
    public final String bookId;
    public final ChapterInfo chapterInfo;
    public final String chapterId;
    public final TargetTextBlock textBlock;

    public AddUnderlineOnSubscribe(TargetTextBlock targetTextBlock, String chapterId, String bookId, ChapterInfo chapterInfo) {
        this.textBlock = targetTextBlock;
        this.chapterId = chapterId;
        this.bookId = bookId;
        this.chapterInfo = chapterInfo;
    }

    @Override
    public final void subscribe(SingleEmitter<UnderlineData> it) {
        TargetTextBlock textBlock = this.textBlock;
        String chapterId = this.chapterId;
        String bookId = this.bookId;
        ChapterInfo chapterInfo = this.chapterInfo;
        UnderlineData underlineData = new UnderlineData();
        underlineData.startParaIndex = textBlock.startParaId;
        underlineData.startWordPos = textBlock.startOffsetInPara;
        underlineData.endParaIndex = textBlock.endParaId;
        underlineData.endWordPos = textBlock.endOffsetInPara;
        String content = textBlock.label;
        underlineData.setContent(content);
        underlineData.setItemId(chapterId);
        underlineData.setBookId(bookId);
        underlineData.needsSync = false;
        // A null chapterInfo and a null version both become an empty string, so the stored item
        // version is never null.
        String version = chapterInfo != null ? chapterInfo.version : null;
        if (version == null) {
            version = "";
        }
        underlineData.setItemVersion(version);
        // Temp rows plus remote rows for this chapter and book are counted against
        // MAX_UNDERLINE_COUNT. For example, with a limit of 200, 150 temp rows and 50 remote rows
        // reach it, so the toast shows and the method returns without signalling the emitter, and
        // no insert, bus post or success follows.
        if (DBManager.Companion.userDao$default(DBManager.Companion, null, 1).countTempByChapterAndBook(this.chapterId, this.bookId) + DBManager.Companion.userDao$default(DBManager.Companion, null, 1).countRemoteByChapterAndBook(this.chapterId, this.bookId) >= UnderlineSyncHelper.MAX_UNDERLINE_COUNT) {
            ToastHelper.showResToastAsync(R.string.Underline_tos2);
            return;
        }
        long[] insertTemp = DBManager.Companion.userDao$default(DBManager.Companion, null, 1).insertTemp(AppUtilsKt.singletonListOf(underlineData.toUnderlineModel()));
        // createTime keeps its default value when insertTemp returns null or an empty array.
        if (insertTemp != null && insertTemp.length != 0) {
            underlineData.createTime = insertTemp[0];
        }
        UnderlineSyncHelper.LOGGER.log(4, "addUnderline, underline: " + underlineData.createTime);
        // The bus post comes before onSuccess, so listeners see the new underline before the
        // subscriber gets it.
        BusProvider.post(new UnderlineSet(AppUtilsKt.singletonListOf(underlineData)));
        it.onSuccess(underlineData);
    }
}
