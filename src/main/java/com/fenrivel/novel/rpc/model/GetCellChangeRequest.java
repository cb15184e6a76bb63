/*
 * Parameters for a cell change call, written by Gson under the snake_case keys in each
 * SerializedName annotation. Reference and list fields stay null when unset, and Gson with default
 * settings leaves nulls out. The primitive fields (limit, offset, startOffset, tabType,
 * maxAbstractLen, isLandingPage and the booleans) always carry a value, 0 or false by default.
 * Fields with no annotation, such as limit, offset, genre, gender and cid, use their Java names as
 * keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep

@UgStateProvider
public class GetCellChangeRequest implements Serializable {
	@SerializedName("cell_id")
	public String cellId;

	@SerializedName("cell_gender")
	public NovelGender cellGender;

	/**
	 * limit and offset are longs, while startOffset further down is an int; all three are 0 when
	 * nothing sets them.
	 */
	public long limit;

	public long offset;

	@SerializedName("is_preference_force_insert")
	public boolean isPreferenceForceInsert;

	@SerializedName("session_id")
	public String sessionId;

	@SerializedName("change_type")
	public NovelCellChangeScene changeType;

	@SerializedName("show_name")
	public String showName;

	/**
	 * filterIds, subCategoryIds and stickIds are lists of id strings; an empty list is written as
	 * [] while a null list is omitted under default Gson settings.
	 */
	@SerializedName("filter_ids")
	public List<String> filterIds;

	public I18nNovelGenre genre;

	@SerializedName("tab_scene")
	public TabScene tabScene;

	@SerializedName("tab_type")
	public long tabType;

	@SerializedName("preference_strategy")
	public int preferenceStrategy;

	@SerializedName("preference_list")
	public String preferenceList;

	@SerializedName("real_time_feature")
	public String realTimeFeature;

	@SerializedName("dim_id")
	public String dimId;

	public NovelGender gender;

	@SerializedName("category_id")
	public String categoryId;

	@SerializedName("book_id")
	public String bookId;

	@SerializedName("serial_range")
	public SerialRange serialRange;

	@SerializedName("cell_sub_id")
	public String cellSubId;

	@SerializedName("sub_category_ids")
	public List<String> subCategoryIds;

	@SerializedName("stick_ids")
	public List<String> stickIds;

	@SerializedName("start_offset")
	public int startOffset;

	@SerializedName("selected_tag_id")
	public String selectedTagId;

	@SerializedName("selected_tag_type")
	public TagType selectedTagType;

	@SerializedName("admin_config_data_str")
	public String adminConfigDataStr;

	@SerializedName("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;

	@SerializedName("plan_id")
	public String planId;

	@SerializedName("time_zone")
	public String timeZone;

	@SerializedName("max_abstract_len")
	public long maxAbstractLen;

	@SerializedName("search_site_category_ids_str")
	public String searchSiteCategoryIdsStr;

	@SerializedName("display_position")
	public DisplayPosition displayPosition;

	public String cid;

	@SerializedName("book_status")
	public String bookStatus;

	/**
	 * isLandingPage is a short, not a boolean, so its JSON value is a number, 0 when unset.
	 */
	@SerializedName("is_landing_page")
	public short isLandingPage;

	@SerializedName("enable_new_show_mechanism")
	public boolean enableNewShowMechanism;

	/**
	 * isFromWeb is the only field tagged ParamType.HEADER; it is a primitive, so false goes out
	 * when it is never set.
	 */
	@Param(ParamType.HEADER)
	@SerializedName("X-Xs-From-Web")
	public boolean isFromWeb;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
