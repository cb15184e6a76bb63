/*
 * Implements the mine contract by reading cached medal data, ranking user tags and choosing tag
 * icons, and hands profile opening to MineNavigator. getAuthorMedals turns one cached profile into
 * a JSON object that holds an authorInfo object and a medals array.
 */
package com.fenrivel.novel.feature.mine;

import android.content.Context;

import app.report2.PageRecorder;
import app.image.LogUtils2;
import app.mine.navigation.AuthorListType;
import app.mine.navigation.CardSize;
import app.mine.navigation.MineNavigator;
import medal.data.MedalDataCache;
import medal.data.MedalProfileData;

import com.fenrivel.novel.rpc.model.I18nMedalData;
import com.fenrivel.novel.rpc.model.I18nUserTag;

import ebooks.reader.mytopia.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class MineImpl implements IMine {
    @Override
    public JSONObject getAuthorMedals(String userId) throws JSONException {
        // Kotlin's Intrinsics check throws when userId is null, so the cache is never queried with
        // a null key.
        Intrinsics.checkNotNullParameter(userId, "userId");
        MedalDataCache medalDataCache = MedalDataCache.instance;
        Intrinsics.checkNotNullParameter(userId, "userId");
        MedalProfileData medalProfileData = MedalDataCache.cache.get(userId);
        JSONArray jsonArray;
        // A cache miss returns an empty JSONObject rather than null.
        if (medalProfileData == null) {
            JSONObject json = new JSONObject();
            return json;
        }
        JSONObject info = new JSONObject();
        // putOpt skips null values, so a missing name or avatar leaves its key out instead of
        // storing null.
        info.putOpt("authorId", medalProfileData.userId);
        info.putOpt("authorName", medalProfileData.userName);
        info.putOpt("authorAvatar", medalProfileData.userAvatar);
        jsonArray = new JSONArray();
        // Medals keep the order of the cached list, giving for example
        // {"medals":[{"medalId":…,"name":…}],"authorInfo":{"authorId":…}}.
        for (I18nMedalData medal : medalProfileData.medals) {
            JSONObject j = new JSONObject();
            j.putOpt("medalId", medal.medalId);
            j.putOpt("name", medal.name);
            j.putOpt("description", medal.description);
            j.putOpt("normalCoverURL", medal.normalCoverURL);
            j.putOpt("shadowCoverURL", medal.shadowCoverURL);
            j.putOpt("createTime", medal.createTime);
            jsonArray.put(j);
        }
        JSONObject json = new JSONObject();
        json.putOpt("medals", jsonArray);
        json.putOpt("authorInfo", info);
        // The string form is built only for the debug log; the JSONObject itself is returned.
        String jsonString = json.toString();
        Intrinsics.checkNotNullExpressionValue(jsonString, "json.toString()");
        LogUtils2.debugLog("AuthorMedalModel", jsonString);
        return json;
    }

    @Override
    public AuthorListType getHighestUserTag(List<? extends I18nUserTag> tags) {
        if (tags == null || tags.isEmpty()) {
            return null;
        }

        AuthorListType result = null;
        // Elements must be non-null, since tag.tagType is read directly.
        for (I18nUserTag tag : tags) {
            AuthorListType tagType = null;
            if (tag.tagType != null) {
                switch (tag.tagType) {
                    case Author:
                        tagType = AuthorListType.Author;
                        break;
                    case TopAuthor:
                        tagType = AuthorListType.TopAuthor;
                        break;
                }
            }
            // Enum compareTo orders by declaration position, so the tag declared later in
            // AuthorListType wins. The first element is always taken, even when it maps to null,
            // and a null result is then replaced by the next tag. A null tagType never replaces a
            // set result. Example: types [other, Author] give null and then Author.
            if (result == null || (tagType != null && tagType.compareTo(result) > 0)) {
                result = tagType;
            }
        }
        return result;
    }

    @Override
    public void showActionDialog(Context context, String authorId, String name,
                                 String userAvatar, PageRecorder recorder, boolean isSelf, Integer activeTab) {
        MineNavigator.INSTANCE.openProfileContent(context, authorId, name, userAvatar, recorder, isSelf, activeTab);
    }

    @Override
    public int getTagIconRes(AuthorListType tag, CardSize iconType) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(iconType, "iconType");
        // Each of TopAuthor and Author has a NORMAL icon and a SMALL _not_text icon, and any other
        // size falls back to icon_normal_signed_author; these come from ebooks.reader.mytopia.R,
        // not from this package's R$drawable.
        return (tag == AuthorListType.TopAuthor && iconType == CardSize.NORMAL)
                ? R.drawable.icon_star_writer
                : ((tag == AuthorListType.TopAuthor && iconType == CardSize.SMALL)
                ? R.drawable.icon_star_writer_not_text
                : ((tag == AuthorListType.Author && iconType == CardSize.NORMAL)
                ? R.drawable.icon_normal_signed_author
                : ((tag == AuthorListType.Author && iconType == CardSize.SMALL)
                ? R.drawable.icon_normal_signed_author_not_text
                : R.drawable.icon_normal_signed_author)));
    }


}
