package app.book.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import app.book.model.BookKind;

/**
 * Composite key: a book can be on the shelf once per BookKind.
 */
@Entity(primaryKeys = {"book_id", "book_type"}, tableName = "t_bookshelf")
public final class Bookshelf {
    @ColumnInfo(name = "book_id")
    public String bookId;

    @ColumnInfo(name = "book_type")
    public BookKind bookType;

    @ColumnInfo(name = "create_time")
    public long createTime;

    @ColumnInfo(name = "update_time")
    public long updateTime;

    @ColumnInfo(name = "add_status")
    public int addStatus;

    @ColumnInfo(name = "add_type")
    public int addType;

    @ColumnInfo(name = "pool_id")
    public long poolId;

    // createTime is stamped here. updateTime, addStatus, addType and poolId stay 0 until set.
    public Bookshelf(String bookId, BookKind bookType) {
        super();
        this.bookId = bookId;
        this.bookType = bookType;
        this.createTime = System.currentTimeMillis();
    }
}
