/*
 * Holds one user's profile, with each field mapped to a JSON key through Gson annotations. It
 * mixes scalar values, nested objects such as the age range, VIP info and privilege list, and enum
 * fields whose wire form comes from those enums' own SerializedName strings. The class has no
 * methods, so callers read and write the public fields directly. Under Gson's default naming, bio,
 * birthday, email, gender and username use their Java names as keys. Missing keys leave primitives
 * at 0 or false and references at null.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Profile record built from RPC data; each SerializedName names the wire key for the field below it.
 * Keep serialVersionUID fixed, because changing it stops previously serialized instances from
 * being read.
 */
@RpcKeep
public class UserProfile implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("age_date")
    public long ageDate;
    @SerializedName("age_range")
    public AgeRange ageRange;
    /**
     * Both age-range counters are shorts, not ints, so any value sent for them must fit in the
     * short range.
     */
    @SerializedName("age_range_remain_set_cnt")
    public short ageRangeRemainSetCnt;
    @SerializedName("age_range_set_cnt")
    public short ageRangeSetCnt;
    @SerializedName("avatar_url")
    public String avatarUrl;
    /**
     * Avatar, bio and username each have their own ProfileVerifyStatus field, and the three are
     * decoded independently of one another.
     */
    @SerializedName("avatar_verify_status")
    public ProfileVerifyStatus avatarVerifyStatus;
    public String bio;
    @SerializedName("bio_verify_status")
    public ProfileVerifyStatus bioVerifyStatus;
    public String birthday;
    @SerializedName("chatbot_privacy_popup_enable")
    public String chatbotPrivacyPopupEnable;
    public String email;
    @SerializedName("first_activation_time")
    public long firstActivationTime;
    @SerializedName("first_time")
    public long firstTime;
    @SerializedName("fission_type")
    public FissionType fissionType;
    public NovelGender gender;
    @SerializedName("install_code")
    public short installCode;
    @SerializedName("is_allow_email_notifications")
    public boolean isAllowEmailNotifications;
    /**
     * Unlike the boolean is_ fields around it, this field is a short, so its wire value is a
     * number; an absent key leaves 0.
     */
    @SerializedName("is_allow_push")
    public short isAllowPush;
    @SerializedName("is_author")
    public boolean isAuthor;
    @SerializedName("is_default_avatar")
    public boolean isDefaultAvatar;
    @SerializedName("is_default_username")
    public boolean isDefaultUsername;
    @SerializedName("is_email_verified")
    public short isEmailVerified;
    @SerializedName("last_age_range_set_time")
    public long lastAgeRangeSetTime;
    /**
     * Category ids arrive as longs; the list is null when the key is absent, so check it before
     * iterating.
     */
    @SerializedName("prefer_categories")
    public List<Long> preferCategories;
    @SerializedName("privilege_list")
    public List<PrivilegeItem> privilegeList;
    @SerializedName("profile_gender")
    public I18nNovelGender profileGender;
    @SerializedName("read_mode")
    public UserReadMode readMode;
    @SerializedName("show_birthday")
    public boolean showBirthday;
    @SerializedName("time_zone")
    public String timeZone;
    public String username;
    @SerializedName("username_verify_status")
    public ProfileVerifyStatus usernameVerifyStatus;
    @SerializedName("vip_info")
    public UserVipInfo vipInfo;
}
