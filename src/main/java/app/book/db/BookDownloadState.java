/*
 * Room entity for book_download_state_table that declares no fields.
 */
package app.book.db;

import androidx.room.Entity;

@Entity(tableName = "book_download_state_table")
public final class BookDownloadState {
}
