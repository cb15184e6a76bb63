/*
 * Carries the editable user profile fields together with the common novel parameters for a profile
 * update.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SetUserProfileRequest implements Serializable{

	private static final long serialVersionUID = 0;
	private static Class fieldTypeClassRef = ParamType.class;

	public String username;
	/**
	 * Two gender fields of different enum types travel side by side: "gender" and
	 * "profile_gender".
	 */
	public NovelGender gender;

	@SerializedName("profile_gender")
	public I18nNovelGender profileGender;

	public String bio;

	@SerializedName("avatar_url")
	public String avatarUrl;
	@SerializedName("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;
	@SerializedName("time_zone")
	public String timeZone;

	public String email;
	/**
	 * Several flags are shorts or booleans rather than nullable types. An omitted
	 * is_email_verified, user_change or is_allow_push reads as 0, and an omitted
	 * is_allow_email_notifications reads as false.
	 */
	@SerializedName("is_email_verified")
	public short isEmailVerified;
	/**
	 * Primitive longs default to 0, so a missing first_activation_time or age_date cannot be told
	 * apart from 0.
	 */
	@SerializedName("first_activation_time")
	public long firstActivationTime;
	@SerializedName("user_change")
	public short userChange;
	@SerializedName("age_range")
	public AgeRange ageRange;
	@SerializedName("age_date")
	public long ageDate;
	@SerializedName("is_allow_email_notifications")
	public boolean isAllowEmailNotifications;
	/**
	 * The birthday is sent as free text, separate from the numeric age_date and the age_range
	 * enum.
	 */
	public String birthday;

	@SerializedName("is_allow_push")
	public short isAllowPush;
	/**
	 * Category ids are boxed Longs in a list that stays null when the key is absent.
	 */
	@SerializedName("prefer_categories")
	public List<Long> preferCategories;

	@SerializedName("read_mode")
	public UserReadMode readMode;

	@SerializedName("third_platform")
	public String thirdPlatform;
}
