/*
 * Room interface for the chapter_end_pic table: it finds one picture by chapter id, inserts
 * pictures while replacing any row that clashes on a key, and deletes every row in one statement.
 */
package app.book.shelf.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.book.db.ReaderPic;

@Dao
public interface ChapterEndPicDao {
    @Query("SELECT * FROM chapter_end_pic WHERE chapter_id = :chapterId")
    ReaderPic findByChapterId(String chapterId);

    /** findByChapterId under the name the chapter-end picture processor reads a picture by. */
    default ReaderPic getPic(String chapterId) {
        return findByChapterId(chapterId);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(ReaderPic... pics);

    @Query("DELETE FROM chapter_end_pic")
    void deleteAll();
}
