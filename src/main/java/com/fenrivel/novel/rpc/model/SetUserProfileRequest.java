package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SetUserProfileRequest implements Serializable{

	private static final long serialVersionUID = 0;
	private static Class fieldTypeClassRef = e_2.class;

	/**
	 * username, gender, bio, email and birthday carry no annotation, unlike the other fields.
	 */
	public String username;
	/**
	 * Two gender fields of different enum types sit side by side: gender and profileGender. Each
	 * can be set on its own.
	 */
	public NovelGender gender;

	@b_2("profile_gender")
	public I18nNovelGender profileGender;

	public String bio;

	@b_2("avatar_url")
	public String avatarUrl;
	@b_2("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;
	@b_2("time_zone")
	public String timeZone;

	public String email;
	/**
	 * isEmailVerified, userChange and isAllowPush are short, not boolean, and default to 0.
	 * isAllowEmailNotifications is a real boolean.
	 */
	@b_2("is_email_verified")
	public short isEmailVerified;
	@b_2("first_activation_time")
	public long firstActivationTime;
	@b_2("user_change")
	public short userChange;
	@b_2("age_range")
	public AgeRange ageRange;
	/**
	 * ageDate is a long, while birthday below is a String. The two can be set independently.
	 */
	@b_2("age_date")
	public long ageDate;
	@b_2("is_allow_email_notifications")
	public boolean isAllowEmailNotifications;
	public String birthday;

	@b_2("is_allow_push")
	public short isAllowPush;
	@b_2("prefer_categories")
	public List<Long> preferCategories;

	@b_2("read_mode")
	public UserReadMode readMode;

	@b_2("third_platform")
	public String thirdPlatform;
}
