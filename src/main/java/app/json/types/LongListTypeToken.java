/*
 * Subclassing TypeToken captures List<Long> as a runtime generic type, so Gson can deserialize
 * JSON arrays into Long lists.
 */
package app.json.types;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LongListTypeToken extends TypeToken<List<Long>> {
}
