/*
 * Captures List<? extends I18nUserTag> as a runtime generic type for Gson conversions of tag
 * lists.
 */
package app.json.types;

import com.google.gson.reflect.TypeToken;
import com.fenrivel.novel.rpc.model.I18nUserTag;

import java.util.List;

public class UserTagListTypeToken extends TypeToken<List<? extends I18nUserTag>> {
}
