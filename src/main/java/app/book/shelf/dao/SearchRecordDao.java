/*
 * Declares the Room operations on t_search_record. These read the 100 newest records, insert with
 * replace on conflict, delete given rows, all rows or the oldest one, and count the rows.
 */
package app.book.shelf.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.book.db.SearchRecord;

@Dao
public interface SearchRecordDao {

    @Query("SELECT * FROM t_search_record ORDER BY update_time DESC LIMIT 100")
    List<SearchRecord> getRecent();

    @Insert(onConflict = REPLACE)
    long[] insertRecords(SearchRecord... searchRecords);

    /** One record, under the name the search history stores it by. */
    default long insert(SearchRecord searchRecord) {
        return insertRecords(searchRecord)[0];
    }

    @Delete
    int deleteRecords(SearchRecord... searchRecord);

    @Query("DELETE FROM t_search_record")
    void deleteAll();

    /**
     * The inner query picks the search_record with the smallest update_time, and the outer IN
     * removes every row that holds that value.
     */
    @Query("DELETE FROM t_search_record WHERE search_record IN (SELECT search_record FROM t_search_record ORDER BY update_time ASC LIMIT 1)")
    void deleteOldest();

    @Query("SELECT Count(*) FROM t_search_record")
    int count();
}
