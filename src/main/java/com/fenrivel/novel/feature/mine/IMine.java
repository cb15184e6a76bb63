/*
 * Declares the mine feature's author-profile operations: medal JSON for a user, tag icons, picking
 * a user's highest tag and opening a profile. Its one default method derives a user's tag by
 * delegating to getHighestUserTag.
 */
package com.fenrivel.novel.feature.mine;

import android.content.Context;

import androidx.annotation.DrawableRes;

import app.report2.PageRecorder;
import app.mine.navigation.AuthorListType;
import app.mine.navigation.CardSize;
import app.widget.scheme.SchemeTarget;

import com.fenrivel.novel.rpc.model.I18nUserTag;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public interface IMine extends SchemeTarget {
    /**
     * Declared to throw JSONException because adding values while building the result can fail.
     */
    JSONObject getAuthorMedals(String userId) throws JSONException;

    @DrawableRes
    public int getTagIconRes(AuthorListType tag, CardSize iconType);

     AuthorListType getHighestUserTag(List<? extends I18nUserTag> tags);

     void showActionDialog(Context context, String authorId, String name,
                        String userAvatar, PageRecorder recorder, boolean isSelf, Integer activeTab);

    /** The highest of the user's tags, shown beside the name on the mine page; null without a user. */
    default AuthorListType getAuthorTag(com.fenrivel.novel.user.model.AcctUserModel user) {
        return user == null ? null : getHighestUserTag(user.userTags);
    }
}
