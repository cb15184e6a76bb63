/*
 * Room entity for chapter_end_pic that keeps one picture per chapter id, with its url, width,
 * height and version.
 */
package app.book.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(primaryKeys = {"chapter_id"}, tableName = "chapter_end_pic")
public final class ReaderPic {
    @NonNull
    @ColumnInfo(name = "chapter_id")
    public String chapterId = "";

    @ColumnInfo(name = "url")
    public String url = "";

    // Width and height start at -1 rather than 0 until a real size is assigned.
    @ColumnInfo(name = "width")
    public int width = -1;

    @ColumnInfo(name = "height")
    public int height = -1;

    @ColumnInfo(name = "version")
    public String version = "";

    @Override
    public String toString() {
        // Prints under the name ReaderPicEntity, not the class name.
        return "ReaderPicEntity(chapterId='" + chapterId +
                "', url='" + url + "', width=" + width +
                ", height=" + height + ", version='" + version + "')";
    }
}
