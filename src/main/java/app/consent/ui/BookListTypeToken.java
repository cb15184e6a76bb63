/*
 * Gson type token that captures List<CategoryInfo> for generic deserialisation.
 */
package app.consent.ui;

import app.book.model.CategoryInfo;

import java.util.List;

public class BookListTypeToken extends com.google.gson.reflect.TypeToken<List<CategoryInfo>> {
}
