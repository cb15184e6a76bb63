/*
 * Room entity for t_comic_catalog_detail, one row per comic chapter id with its book, name,
 * version, content MD5 and thumbnail. Text fields start empty, while downloadSize and order start
 * at -1 until set.
 */
package app.book.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_comic_catalog_detail")
public final class ComicCatalogDetail {
    @PrimaryKey
    @ColumnInfo(name = "chapter_id")
    public String chapterId = "";

    @ColumnInfo(name = "book_id")
    public String bookId = "";

    @ColumnInfo(name = "catalog_name")
    public String catalogName = "";

    @ColumnInfo(name = "version")
    public String version = "";

    @ColumnInfo(name = "content_md5")
    public String contentMd5 = "";

    @ColumnInfo(name = "thumb_url")
    public String thumbUrl = "";

    @ColumnInfo(name = "download_size")
    public long downloadSize = -1L;

    @ColumnInfo(name = "order")
    public int order = -1;


}
