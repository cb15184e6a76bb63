/*
 * Gson-mapped view model for one page cell: a wide record whose optional fields carry books,
 * categories, tags, dims, pictures, videos, posts, search highlights, task and survey data, style
 * and config objects, and paging state. Cells nest through subCells, so one payload can describe a
 * tree. Fields the JSON leaves out stay null, 0 or false, so readers must check before use.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class CellViewData implements Serializable {
    /**
     * Static, so Gson and Java serialization both skip it; it carries no cell data.
     */
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
    @SerializedName("cell_type")
    public CellType cellType;
    public String id;
    public String name;
    public String url;
    public String cid;
    @SerializedName("admin_config_data")
    public List<String> adminConfigData;
    /**
     * Same type as the enclosing class, so cells form a tree; code walking it recursively meets
     * null at leaves whose sub_cells is absent.
     */
    @SerializedName("sub_cells")
    public List<CellViewData> subCells;
    public List<TagData> tags;
    public List<DimItem> dims;
    public List<ApiBookInfo> books;
    public List<CategoryItem> categories;
    public NovelBookAlbumAlgoType algo;
    @SerializedName("hot_search_word")
    public List<HotSearchData> hotSearchWord;
    @SerializedName("show_more_limit")
    public int showMoreLimit;
    public List<PictureData> pictures;
    /**
     * Defaults to false when the key is absent, which cannot be told apart from an explicit false.
     */
    @SerializedName("has_more")
    public boolean hasMore;
    /**
     * An int here, while CellChangeData keeps next_offset as a long; a JSON value beyond the int
     * range makes Gson's parse fail.
     */
    @SerializedName("next_offset")
    public int nextOffset;
    @SerializedName("next_num")
    public int nextNum;
    @SerializedName("show_num")
    public long showNum;
    @SerializedName("sec_show_num")
    public long secShowNum;
    @SerializedName("search_high_light")
    public Map<String, SearchHighlightItem> searchHighLight;
    @SerializedName("cell_style")
    public CellStyle cellStyle;
    @SerializedName("category_group_id")
    public String categoryGroupId;
    @SerializedName("button_text")
    public String buttonText;
    @SerializedName("post_group_list")
    public List<PostGroup> postGroupList;
    @SerializedName("task_info")
    public TaskInfo taskInfo;
    @SerializedName("attach_picture")
    public String attachPicture;
    @SerializedName("back_color")
    public String backColor;
    /**
     * The annotation names the same key as the field, so renaming the Java field still keeps the
     * JSON key alias.
     */
    @SerializedName("alias")
    public String alias;
    @SerializedName("need_record_filter")
    public boolean needRecordFilter;
    @SerializedName("category_filters")
    public List<CategoryFilterRule> categoryFilter;
    @SerializedName("lynx_config")
    public LynxConfig lynxConfig;
    @SerializedName("english_name")
    public String englishName;
    @SerializedName("video_data")
    public List<VideoData> videoData;
    @SerializedName("channel_id")
    public long channelId;
    @SerializedName("start_offset")
    public int startOffset;
    @SerializedName("select_category_id")
    public String selectCategoryId;
    @SerializedName("select_category_dim")
    public String selectCategoryDim;
    @SerializedName("show_category_setting")
    public boolean showCategorySetting;
    @SerializedName("hot_category_ids")
    public List<Long> hotCategoryIds;
    @SerializedName("category_channel_id")
    public long categoryChannelId;
    @SerializedName("main_index")
    public int mainIndex;
    @SerializedName("quality_type")
    public NovelQualityInfoType qualityType;
    @SerializedName("inner_channel_id")
    public long innerChannelId;
    @SerializedName("recommend_description")
    public String recommendDescription;
    @SerializedName("fetch_debug_score")
    public String fetchDebugScore;
    @SerializedName("short_play_list")
    public List<ApiBookInfo> shortPlayList;
    @SerializedName("post_list")
    public List<Post> postList;
    @SerializedName("book_id")
    public String bookId;
    @SerializedName("recommend_reason")
    public String recommendReason;
    /**
     * The JSON key is capitalized, BookPageType, unlike the snake_case keys around it, and must
     * match exactly.
     */
    @SerializedName("BookPageType")
    public BookPageType bookPageType;
    @SerializedName("show_book_sub_abstract")
    public boolean showBookSubAbstract;
    @SerializedName("operation_type")
    public NovelCellOperationType operationType;
    @SerializedName("sub_item_config")
    public Component subItemConfig;
    @SerializedName("survey_info")
    public SurveyInfoStruct surveyInfo;
    @SerializedName("sub_title")
    public String subTitle;
    /**
     * The JSON key is spelled seach_result_id; the annotation, not the field name, decides what
     * Gson reads and writes.
     */
    @SerializedName("seach_result_id")
    public String searchResultId;
    @SerializedName("use_recommend")
    public boolean useRecommend;
    @SerializedName("show_type")
    public NovelShowType showType;
}
