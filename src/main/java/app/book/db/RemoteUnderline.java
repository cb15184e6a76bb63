/*
 * Keeps underlines in t_underline_remote, each tied to a book, chapter and chapter version. Each
 * row holds the underlined text and a span from startOffsetInPara in paragraph startParaId to
 * endOffsetInPara in paragraph endParaId. isDeleted marks a row as deleted while it stays stored.
 */
package app.book.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_underline_remote")
public final class RemoteUnderline {
    @ColumnInfo(name = "underline_id")
    @PrimaryKey
    public long underlineId;

    @ColumnInfo(name = "book_id")
    public String bookId = "";

    @ColumnInfo(name = "chapter_id")
    public String chapterId = "";

    @ColumnInfo(name = "chapter_version")
    public String chapterVersion = "";

    @ColumnInfo(name = "is_deleted")
    public boolean isDeleted;

    @ColumnInfo(name = "underline_text")
    public String underlineText = "";

    @ColumnInfo(name = "start_para_id")
    public int startParaId;

    @ColumnInfo(name = "end_para_id")
    public int endParaId;

    @ColumnInfo(name = "start_offset_in_para")
    public int startOffsetInPara;

    @ColumnInfo(name = "end_offset_in_para")
    public int endOffsetInPara;

    public final void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public final void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public final void setChapterVersion(String chapterVersion) {
        this.chapterVersion = chapterVersion;
    }

    public final void setUnderlineText(String underlineText) {
        this.underlineText = underlineText;
    }
}
