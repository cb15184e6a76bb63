/*
 * Room entity for t_book_history whose composite key pairs book id with BookKind, so one book can
 * hold one history row per kind, each carrying timestamps, pool id and add type.
 */
package app.book.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import app.book.model.BookKind;

@Entity(primaryKeys = {"book_id", "book_type"}, tableName = "t_book_history")
public final class BookHistory {
    @ColumnInfo(name = "book_id")
    public String bookId;

    @ColumnInfo(name = "book_type")
    public BookKind bookType;

    @ColumnInfo(name = "create_time")
    public long createTime;

    @ColumnInfo(name = "update_time")
    public long updateTime;

    @ColumnInfo(name = "pool_id")
    public long poolId;

    @ColumnInfo(name = "add_type")
    public int addType;

    public BookHistory(String bookId, BookKind bookType) {
        super();
        this.bookId = bookId;
        this.bookType = bookType;
    }
}
