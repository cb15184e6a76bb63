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

    /** addStatus under the name the shelf sync reads: 1 for an entry added offline, not yet synced. */
    public int getBookShelfStatus() {
        return addStatus;
    }

    public void setBookShelfStatus(int status) {
        this.addStatus = status;
    }

    public BookKind getBookKind() {
        return bookType;
    }

    /** addType under the name the shelf sync writes it by. */
    public int getAddBookShelfType() {
        return addType;
    }

    public void setAddBookShelfType(int type) {
        this.addType = type;
    }

    /** poolId, the book pool the entry was added from, under the name the shelf sync writes it by. */
    public long getCategoryId() {
        return poolId;
    }

    public void setCategoryId(long id) {
        this.poolId = id;
    }
}
