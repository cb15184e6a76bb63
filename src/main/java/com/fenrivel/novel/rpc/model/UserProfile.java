package com.fenrivel.novel.rpc.model;

import app.json.core.annotation.FieldAlias;
import app.net.rpc.param.ParamLocation;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Profile record built from RPC data; each FieldAlias names the wire key for the field below it.
 * Keep serialVersionUID fixed, because changing it stops previously serialized instances from
 * being read.
 */
@RpcKeep
public class UserProfile implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamLocation.class;
    /**
     * This is a primitive long, so an absent value cannot be told apart from 0.
     */
    @FieldAlias("age_date")
    public long ageDate;
    @FieldAlias("age_range")
    public AgeRange ageRange;
    @FieldAlias("age_range_remain_set_cnt")
    public short ageRangeRemainSetCnt;
    @FieldAlias("age_range_set_cnt")
    public short ageRangeSetCnt;
    @FieldAlias("avatar_url")
    public String avatarUrl;
    @FieldAlias("avatar_verify_status")
    public ProfileVerifyStatus avatarVerifyStatus;
    public String bio;
    @FieldAlias("bio_verify_status")
    public ProfileVerifyStatus bioVerifyStatus;
    public String birthday;
    @FieldAlias("chatbot_privacy_popup_enable")
    public String chatbotPrivacyPopupEnable;
    public String email;
    @FieldAlias("first_activation_time")
    public long firstActivationTime;
    @FieldAlias("first_time")
    public long firstTime;
    @FieldAlias("fission_type")
    public FissionType fissionType;
    public NovelGender gender;
    @FieldAlias("install_code")
    public short installCode;
    @FieldAlias("is_allow_email_notifications")
    public boolean isAllowEmailNotifications;
    /**
     * Like is_email_verified, this is a short rather than a boolean, so read it as a number and
     * not as a flag.
     */
    @FieldAlias("is_allow_push")
    public short isAllowPush;
    @FieldAlias("is_author")
    public boolean isAuthor;
    @FieldAlias("is_default_avatar")
    public boolean isDefaultAvatar;
    @FieldAlias("is_default_username")
    public boolean isDefaultUsername;
    @FieldAlias("is_email_verified")
    public short isEmailVerified;
    @FieldAlias("last_age_range_set_time")
    public long lastAgeRangeSetTime;
    /**
     * This is a reference field that stays null until assigned, so check it before iterating.
     */
    @FieldAlias("prefer_categories")
    public List<Long> preferCategories;
    @FieldAlias("privilege_list")
    public List<PrivilegeItem> privilegeList;
    @FieldAlias("profile_gender")
    public I18nNovelGender profileGender;
    @FieldAlias("read_mode")
    public UserReadMode readMode;
    @FieldAlias("show_birthday")
    public boolean showBirthday;
    @FieldAlias("time_zone")
    public String timeZone;
    public String username;
    @FieldAlias("username_verify_status")
    public ProfileVerifyStatus usernameVerifyStatus;
    @FieldAlias("vip_info")
    public UserVipInfo vipInfo;
}
