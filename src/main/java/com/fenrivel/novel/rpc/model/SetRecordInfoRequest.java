package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SetRecordInfoRequest implements Serializable {

	private static final long serialVersionUID = 0;
	private static Class fieldTypeClassRef = e_2.class;

	@b_2("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;

	/**
	 * Defaults to false when the field is not set.
	 */
	@b_2("filter_dislike_erotica_switch")
	public boolean filterDislikeEroticaSwitch = false;

	/**
	 * This is a String, not a boolean like the switch above, so its content is not limited to true
	 * and false.
	 */
	@b_2("chatbot_privacy_popup_enable")
	public String chatbotPrivacyPopupEnable;

	@b_2("survey_prefer_categories")
	public List<String> surveyPreferCategories;
}
