/*
 * Keeps underlines in t_underline_temp with the same text and span fields as RemoteUnderline, but
 * with a locally generated key and no deletion flag. The span runs from startOffsetInPara in
 * paragraph startParaId to endOffsetInPara in paragraph endParaId.
 */
package app.book.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_underline_temp")
public final class TempUnderline {
    /**
     * With autoGenerate, inserting a row whose id is 0 makes SQLite assign the next id.
     */
    @ColumnInfo(name = "underline_temp_id")
    @PrimaryKey(autoGenerate = true)
    public long underlineTempId;

    @ColumnInfo(name = "book_id")
    public String bookId = "";

    @ColumnInfo(name = "chapter_id")
    public String chapterId = "";

    @ColumnInfo(name = "chapter_version")
    public String chapterVersion = "";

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
