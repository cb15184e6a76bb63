/*
 * Gson type token that captures List<? extends CategoryInfo>, so generic category lists can be
 * deserialized.
 */
package app.referral.recommend;

import app.book.model.CategoryInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class BookListTypeToken extends TypeToken<List<? extends CategoryInfo>> {

}
