/*
 * Room entity for t_search_record in which the search text itself is the primary key, so a
 * repeated query maps to the same row and only its updateTime differs.
 */
package app.book.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_search_record")
public class SearchRecord {
    /**
     * Final and non-null, so different text always means a different row.
     */
    @PrimaryKey
    @ColumnInfo(name = "search_record")
    @NonNull
    public final String searchRecord;

    @ColumnInfo(name = "update_time")
    public long updateTime;

    public SearchRecord(@NonNull String searchRecord,
                        long updateTime) {
        this.searchRecord = searchRecord;
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return "SearchRecord{" +
                "searchRecord='" + searchRecord + '\'' +
                ", updateTime=" + updateTime +
                '}';
    }
}
