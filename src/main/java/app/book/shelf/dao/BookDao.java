/*
 * Marks an empty interface as a Room data access object; it declares no database operations.
 */
package app.book.shelf.dao;

import androidx.room.Dao;

@Dao
public interface BookDao {
}
