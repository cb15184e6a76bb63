/*
 * Sends a user's record settings: the common novel parameters, a content-filter switch, a chatbot
 * privacy popup flag and preferred survey categories.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SetRecordInfoRequest implements Serializable {

	private static final long serialVersionUID = 0;
	private static Class fieldTypeClassRef = ParamType.class;

	@SerializedName("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;

	/**
	 * Starts as false, so omitting the key and sending false both read as off.
	 */
	@SerializedName("filter_dislike_erotica_switch")
	public boolean filterDislikeEroticaSwitch = false;

	/**
	 * This flag is a String rather than a boolean, so its meaning rests on the text the other side
	 * sends.
	 */
	@SerializedName("chatbot_privacy_popup_enable")
	public String chatbotPrivacyPopupEnable;

	@SerializedName("survey_prefer_categories")
	public List<String> surveyPreferCategories;
}
