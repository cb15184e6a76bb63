/*
 * Holds one underline: book, chapter (itemId), chapter version, text, and a range given as
 * paragraph index plus word position at each end, with createTime serving as the record id. Its
 * three converters copy these fields into the RPC ApiBookmarkData, a RemoteUnderline, or a
 * TempUnderline.
 */
package reader.underline;

import app.book.db.RemoteUnderline;
import app.book.db.TempUnderline;
import com.fenrivel.novel.rpc.model.ApiBookmarkData;
import com.fenrivel.novel.rpc.model.BookmarkFormType;
import com.fenrivel.novel.rpc.model.BookmarkType;
import com.fenrivel.novel.rpc.model.PositionInfoV1;
import kotlin.jvm.internal.Intrinsics;

public final class UnderlineData {
    /**
     * Copied into underlineId and underlineTempId by the converters below.
     */
    public long createTime;
    public int startParaIndex;
    public int startWordPos;
    public int endParaIndex;
    public int endWordPos;
    public boolean needsSync;

    /**
     * String fields start empty; the setters throw on null, though the public fields can still be
     * assigned directly.
     */
    public String bookId = "";
    public String itemId = "";
    public String itemVersion = "";
    public String content = "";

    public final void setBookId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.bookId = str;
    }

    public final void setItemId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.itemId = str;
    }

    public final void setItemVersion(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.itemVersion = str;
    }

    public final void setContent(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.content = str;
    }

    /**
     * Built as a Content bookmark in Underline form; the range is copied into PositionInfoV1 under
     * the same field names.
     */
    public final ApiBookmarkData toApiBookmarkData() {
        ApiBookmarkData myAccountData = new ApiBookmarkData();
        myAccountData.bookID = this.bookId;
        myAccountData.itemID = this.itemId;
        myAccountData.content = this.content;
        myAccountData.itemVersion = this.itemVersion;
        myAccountData.bookmarkType = BookmarkType.Content;
        myAccountData.bookmarkFormType = BookmarkFormType.Underline;
        PositionInfoV1 positionInfoV1 = new PositionInfoV1();
        positionInfoV1.startParaIndex = this.startParaIndex;
        positionInfoV1.endParaIndex = this.endParaIndex;
        positionInfoV1.startWordPos = this.startWordPos;
        positionInfoV1.endWordPos = this.endWordPos;
        myAccountData.positionInfoV1 = positionInfoV1;
        return myAccountData;
    }

    /**
     * Paragraph indexes become paragraph ids and word positions become offsets in the paragraph:
     * start (3, 12) and end (4, 5) give startParaId 3, startOffsetInPara 12, endParaId 4,
     * endOffsetInPara 5.
     */
    public final RemoteUnderline toLocalUnderline() {
        RemoteUnderline underline = new RemoteUnderline();
        underline.underlineId = this.createTime;
        underline.setBookId(this.bookId);
        underline.setChapterId(this.itemId);
        underline.setChapterVersion(this.itemVersion);
        underline.startParaId = this.startParaIndex;
        underline.startOffsetInPara = this.startWordPos;
        underline.endParaId = this.endParaIndex;
        underline.endOffsetInPara = this.endWordPos;
        underline.setUnderlineText(this.content);
        // The local record is always marked as not deleted.
        underline.isDeleted = false;
        return underline;
    }

    /**
     * Same field mapping as toLocalUnderline, except that createTime goes to underlineTempId and
     * no deleted flag is set.
     */
    public final TempUnderline toUnderlineModel() {
        TempUnderline underline = new TempUnderline();
        underline.underlineTempId = this.createTime;
        underline.setBookId(this.bookId);
        underline.setChapterId(this.itemId);
        underline.setChapterVersion(this.itemVersion);
        underline.startParaId = this.startParaIndex;
        underline.startOffsetInPara = this.startWordPos;
        underline.endParaId = this.endParaIndex;
        underline.endOffsetInPara = this.endWordPos;
        underline.setUnderlineText(this.content);
        return underline;
    }
}
