/*
 * Gson type token that carries the generic type List<? extends CategoryInfo> for deserialization.
 */
package app.anim.margin;

import app.book.model.CategoryInfo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BookHistoryListTypeToken extends TypeToken<List<? extends CategoryInfo>> {

}
