package app.book.converter;

import androidx.room.TypeConverter;

import java.util.List;

import app.image.JsonUtils;
import app.player.callback.AppUtilsKt;

/**
 * Room's converter for the list columns (a JSON array of strings in a TEXT column).
 */
public final class BookRecordConverter {

    @TypeConverter
    public static List<String> stringToList(String value) {
        return AppUtilsKt.stringToList(value);
    }

    @TypeConverter
    public static String listToString(List<String> list) {
        return list == null ? null : JsonUtils.toJson(list);
    }
}
