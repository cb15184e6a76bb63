/*
 * Room DAO for t_comic_catalog_detail, read and written by book id.
 */
package app.book.shelf.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.book.db.ComicCatalogDetail;

/**
 * The stored catalog of each comic, one row per chapter.
 */
@Dao
public interface CatalogDetailDao {

    @Query("SELECT * FROM t_comic_catalog_detail WHERE book_id = :bookId")
    List<ComicCatalogDetail> getByBookId(String bookId);

    /**
     * A row that clashes with a stored one on a key overwrites it instead of failing.
     */
    @Insert(onConflict = REPLACE)
    void insertAll(ComicCatalogDetail... details);

    /**
     * One call deletes the rows of all the given books.
     */
    @Query("DELETE FROM t_comic_catalog_detail WHERE book_id IN (:bookIds)")
    void deleteByBookIds(String... bookIds);
}
