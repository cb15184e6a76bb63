package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.FieldSource;
import app.rpc.annotation.UgStateProvider;
import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Most fields are references that stay null unless set, while the primitives always carry a value,
 * 0 or false when unset.
 */
@RpcKeep

@UgStateProvider
public class GetCellChangeRequest implements Serializable {
	@b_2("cell_id")
	public String cellId;

	/**
	 * Separate from gender below; the two are set independently.
	 */
	@b_2("cell_gender")
	public NovelGender cellGender;

	public long limit;

	public long offset;

	@b_2("is_preference_force_insert")
	public boolean isPreferenceForceInsert;

	@b_2("session_id")
	public String sessionId;

	@b_2("change_type")
	public NovelCellChangeScene changeType;

	@b_2("show_name")
	public String showName;

	/**
	 * Null and an empty list are distinct values for each list field here.
	 */
	@b_2("filter_ids")
	public List<String> filterIds;

	public I18nNovelGenre genre;

	@b_2("tab_scene")
	public TabScene tabScene;

	/**
	 * tabType is a long and tabScene an enum; both are kept side by side.
	 */
	@b_2("tab_type")
	public long tabType;

	@b_2("preference_strategy")
	public int preferenceStrategy;

	@b_2("preference_list")
	public String preferenceList;

	@b_2("real_time_feature")
	public String realTimeFeature;

	@b_2("dim_id")
	public String dimId;

	public NovelGender gender;

	@b_2("category_id")
	public String categoryId;

	@b_2("book_id")
	public String bookId;

	@b_2("serial_range")
	public SerialRange serialRange;

	@b_2("cell_sub_id")
	public String cellSubId;

	@b_2("sub_category_ids")
	public List<String> subCategoryIds;

	@b_2("stick_ids")
	public List<String> stickIds;

	/**
	 * An int, unlike the long offset and limit above, so values past Integer.MAX_VALUE do not fit.
	 */
	@b_2("start_offset")
	public int startOffset;

	@b_2("selected_tag_id")
	public String selectedTagId;

	@b_2("selected_tag_type")
	public TagType selectedTagType;

	@b_2("admin_config_data_str")
	public String adminConfigDataStr;

	@b_2("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;

	@b_2("plan_id")
	public String planId;

	@b_2("time_zone")
	public String timeZone;

	@b_2("max_abstract_len")
	public long maxAbstractLen;

	@b_2("search_site_category_ids_str")
	public String searchSiteCategoryIdsStr;

	@b_2("display_position")
	public DisplayPosition displayPosition;

	public String cid;

	@b_2("book_status")
	public String bookStatus;

	/**
	 * A short rather than a boolean, so it is set as a number, and an unset value is 0.
	 */
	@b_2("is_landing_page")
	public short isLandingPage;

	@b_2("enable_new_show_mechanism")
	public boolean enableNewShowMechanism;

	@FieldSource(ParamLocation.HEADER)
	@b_2("X-Xs-From-Web")
	public boolean isFromWeb;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamLocation.class;

}
