/*
 * Reads an AcctUserModel from JSON by matching each member name against a fixed set of keys and
 * storing the value in the matching field. Each value is read with the Gson adapter for its target
 * type, taken from gsonHolder's Gson. Boxed numbers and booleans are copied only when non-null, so
 * a JSON null leaves the field as the model's constructor set it. Strings, lists and enum-like
 * types are assigned as read, null included. Unmatched keys return false, and BaseAdapter skips
 * them.
 */
package com.ss.android.ugc.aweme.gsonopt;

import app.json.types.JsonConverter;
import app.json.types.LongListTypeToken;
import app.json.types.UserTagListTypeToken;

import com.google.gson.stream.JsonReader;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.AuthorSignStatus;
import com.fenrivel.novel.rpc.model.I18nNovelGender;
import com.fenrivel.novel.rpc.model.NovelGender;
import com.fenrivel.novel.user.model.AcctUserModel;

import java.util.List;

public class OptJsonAdapterFor$com$fenrivel$novel$user$model$AcctUserModel extends BaseAdapter<AcctUserModel> {
    @Override
    public boolean readField(String fieldName, Object instance, JsonReader reader) {
        try {
            // instance is the object BaseAdapter.read got from createInstance, so the cast holds
            // when this adapter is used through read.
            AcctUserModel ti = (AcctUserModel)instance;
            // Each handled case reads exactly one value and returns true, telling BaseAdapter the
            // value was consumed.
            switch (fieldName) {
                case "user_id":
                    // Read into a boxed Long first, so a JSON null gives null here and the check
                    // keeps it from overwriting userId. For example, "user_id": null leaves userId
                    // unchanged, while "user_id": 42 stores 42.
                    Long user_id_try = gsonHolder.gson.getAdapter(Long.class).read(reader);
                    if (user_id_try != null) {
                        ti.userId = user_id_try;
                    }
                    return true;
                case "user_name":
                    // Strings are assigned directly, so "user_name": null sets userName to null.
                    ti.userName = gsonHolder.gson.getAdapter(String.class).read(reader);
                    return true;
                case "avatar_url":
                    ti.avatarUrl = gsonHolder.gson.getAdapter(String.class).read(reader);
                    return true;
                case "allow_email":
                    // Boolean fields use the same guard: "allow_email": null keeps the default,
                    // while "allow_email": false stores false.
                    Boolean allow_email_try = gsonHolder.gson.getAdapter(Boolean.class).read(reader);
                    if (allow_email_try != null) {
                        ti.allowEmail = allow_email_try;
                    }
                    return true;
                case "user_tags":
                    // The list adapter comes from UserTagListTypeToken, and its result is assigned
                    // through a raw List cast, so element types are not checked at this point.
                    ti.userTags = (List) gsonHolder.gson.getAdapter(new UserTagListTypeToken()).read(reader);
                    return true;
                case "install_code":
                    // This follows the same null-guarded pattern as user_id, with Short as the
                    // boxed type; is_allow_push below does the same.
                    Short install_code_try = gsonHolder.gson.getAdapter(Short.class).read(reader);
                    if (install_code_try != null) {
                        ti.installCode = install_code_try;
                    }
                    return true;
                case "is_allow_push":
                    Short is_allow_push_try = gsonHolder.gson.getAdapter(Short.class).read(reader);
                    if (is_allow_push_try != null) {
                        ti.isAllowPush = is_allow_push_try;
                    }
                    return true;
                case "prefer_gender":
                    // Enum-like types such as NovelGender go through whatever adapter Gson holds
                    // for that class, and the result, null included, is assigned directly.
                    ti.userPreferenceGender = gsonHolder.gson.getAdapter(NovelGender.class).read(reader);
                    return true;
                case "prefer_categories":
                    // prefer_categories uses LongListTypeToken, again through a raw List cast.
                    ti.preferCategories = (List) gsonHolder.gson.getAdapter(new LongListTypeToken()).read(reader);
                    return true;

                case "is_default_user_name":
                    Boolean is_default_user_name_try = gsonHolder.gson.getAdapter(Boolean.class).read(reader);
                    if (is_default_user_name_try != null) {
                        ti.isDefaultUserName = is_default_user_name_try;
                    }
                    return true;
                case "is_author":
                    Boolean is_author_try = gsonHolder.gson.getAdapter(Boolean.class).read(reader);
                    if (is_author_try != null) {
                        ti.isAuthor = is_author_try;
                    }
                    return true;
                case "third_gender":
                    // third_gender uses I18nNovelGender, a different type from prefer_gender's
                    // NovelGender, and is assigned without a null guard.
                    ti.thirdGender = gsonHolder.gson.getAdapter(I18nNovelGender.class).read(reader);
                    return true;
                case "age_range":
                    ti.ageRange = gsonHolder.gson.getAdapter(AgeRange.class).read(reader);
                    return true;
                case "author_sign_status":
                    ti.authorSignStatus = gsonHolder.gson.getAdapter(AuthorSignStatus.class).read(reader);
                    return true;
                case "is_sign_author":
                    Boolean is_sign_author_try = gsonHolder.gson.getAdapter(Boolean.class).read(reader);
                    if (is_sign_author_try != null) {
                        ti.isSignAuthor = is_sign_author_try;
                    }
                    return true;
                case "login_by":
                    // login_by and the other Integer fields below follow the same null guard; a
                    // failing number read leaves through the catch at the end unchanged.
                    Integer login_by_try = gsonHolder.gson.getAdapter(Integer.class).read(reader);
                    if (login_by_try != null) {
                        ti.loginBy = login_by_try;
                    }
                    return true;

                case "fission_type":
                    Integer fission_type_try = gsonHolder.gson.getAdapter(Integer.class).read(reader);
                    if (fission_type_try != null) {
                        ti.fissionType = fission_type_try;
                    }
                    return true;
                case "age_range_set_cnt":
                    // The JSON keys age_range_set_cnt and age_range_remain_set_cnt are
                    // abbreviated, while their fields ageRangeSetCount and ageRangeRemainSetCount
                    // are not.
                    Integer age_range_set_cnt_try = gsonHolder.gson.getAdapter(Integer.class).read(reader);
                    if (age_range_set_cnt_try != null) {
                        ti.ageRangeSetCount = age_range_set_cnt_try;
                    }
                    return true;
                case "age_range_remain_set_cnt":
                    Integer age_range_remain_set_cnt_try = gsonHolder.gson.getAdapter(Integer.class).read(reader);
                    if (age_range_remain_set_cnt_try != null) {
                        ti.ageRangeRemainSetCount = age_range_remain_set_cnt_try;
                    }
                    return true;
                case "last_age_range_set_time":
                    // Time-like fields such as last_age_range_set_time, age_date and
                    // first_activation_time are read as Long with no conversion, so each stores
                    // the raw JSON number.
                    Long last_age_range_set_time_try = gsonHolder.gson.getAdapter(Long.class).read(reader);
                    if (last_age_range_set_time_try != null) {
                        ti.lastAgeRangeSetTime = last_age_range_set_time_try;
                    }
                    return true;
                case "age_date":
                    Long age_date_try = gsonHolder.gson.getAdapter(Long.class).read(reader);
                    if (age_date_try != null) {
                        ti.ageDate = age_date_try;
                    }
                    return true;
                case "chatbot_privacy_popup_enable":
                    Boolean chatbot_privacy_popup_enable_try = gsonHolder.gson.getAdapter(Boolean.class).read(reader);
                    if (chatbot_privacy_popup_enable_try != null) {
                        ti.chatbotPrivacyPopupEnable = chatbot_privacy_popup_enable_try;
                    }
                    return true;
                case "show_birthday":
                    Boolean show_birthday_try = gsonHolder.gson.getAdapter(Boolean.class).read(reader);
                    if (show_birthday_try != null) {
                        ti.showBirthday = show_birthday_try;
                    }
                    return true;
                case "show_age":
                    // show_age is read as Integer, even though show_birthday just above is
                    // Boolean.
                    Integer show_age_try = gsonHolder.gson.getAdapter(Integer.class).read(reader);
                    if (show_age_try != null) {
                        ti.showAge = show_age_try;
                    }
                    return true;
                case "bio":
                    // bio, birthday, time_zone and email are stored as raw strings with no format
                    // check, so birthday, for example, keeps whatever text the JSON held.
                    ti.bio = gsonHolder.gson.getAdapter(String.class).read(reader);
                    return true;
                case "birthday":
                    ti.birthday = gsonHolder.gson.getAdapter(String.class).read(reader);
                    return true;
                case "time_zone":
                    ti.timeZone = gsonHolder.gson.getAdapter(String.class).read(reader);
                    return true;
                case "email_verified":
                    Boolean email_verified_try = gsonHolder.gson.getAdapter(Boolean.class).read(reader);
                    if (email_verified_try != null) {
                        ti.emailVerified = email_verified_try;
                    }
                    return true;
                case "email":
                    ti.email = gsonHolder.gson.getAdapter(String.class).read(reader);
                    return true;
                case "bio_verify_status":
                    // The three verify_status keys are stored as plain Integers; no range of
                    // allowed codes is enforced here.
                    Integer bio_verify_status_try = gsonHolder.gson.getAdapter(Integer.class).read(reader);
                    if (bio_verify_status_try != null) {
                        ti.bioVerifyStatus = bio_verify_status_try;
                    }
                    return true;
                case "name_verify_status":
                    Integer name_verify_status_try = gsonHolder.gson.getAdapter(Integer.class).read(reader);
                    if (name_verify_status_try != null) {
                        ti.nameVerifyStatus = name_verify_status_try;
                    }
                    return true;
                case "avatar_verify_status":
                    Integer avatar_verify_status_try = gsonHolder.gson.getAdapter(Integer.class).read(reader);
                    if (avatar_verify_status_try != null) {
                        ti.avatarVerifyStatus = avatar_verify_status_try;
                    }
                    return true;
                case "is_default_avatar":
                    Boolean is_default_avatar_try = gsonHolder.gson.getAdapter(Boolean.class).read(reader);
                    if (is_default_avatar_try != null) {
                        ti.isDefaultAvatar = is_default_avatar_try;
                    }
                    return true;
                case "first_activation_time":
                    Long first_activation_time_try = gsonHolder.gson.getAdapter(Long.class).read(reader);
                    if (first_activation_time_try != null) {
                        ti.firstActivationTime = first_activation_time_try;
                    }
                    return true;
                // Unlike the other keys, this one is camelCase. A switch on a String compares with
                // equals, so only "isLogin" matches, and "is_login" would be skipped.
                case "isLogin":
                    Boolean is_login_try = gsonHolder.gson.getAdapter(Boolean.class).read(reader);
                    if (is_login_try != null) {
                        ti.isLogin = is_login_try;
                    }
                    return true;

            }
            // Returning false before reading anything leaves the value unread for BaseAdapter to
            // skip.
            return false;
        } catch (Throwable e) {
            // Any Throwable leaves as thrown, checked IOException included. An
            // IllegalStateException then reaches BaseAdapter.read, which wraps it in
            // JsonSyntaxException.
            throw sneakyThrow(e);
        }
    }

    @Override
    public AcctUserModel createInstance() {
        // A fresh model is made per read; fields absent from the JSON keep the values this
        // constructor gives them.
        return new AcctUserModel();
    }



    public OptJsonAdapterFor$com$fenrivel$novel$user$model$AcctUserModel(JsonConverter gsonHolder) {
        super(gsonHolder);
    }

    // 不声明受检异常，原样抛出读取时的异常（如 IOException）
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
