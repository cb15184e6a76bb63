package app.book.converter;

import androidx.room.TypeConverter;

import app.book.model.BookKind;
import app.player.callback.AppUtils;

/**
 * Room's converter for the book type column (BookKind stored as its int value).
 */
public final class BookEntityConverter {

    @TypeConverter
    public static Integer toIntegerValue(BookKind kind) {
        return AppUtils.toIntegerValue(kind);
    }

    @TypeConverter
    public static BookKind toEnumValue(Integer value) {
        return AppUtils.toEnumValue(value);
    }
}
