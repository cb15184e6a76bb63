/*
 * Carries one cell of display data as a Wire protobuf message and moves it between Java objects
 * and the protobuf wire format. Reading runs through ProtoAdapter_CellViewData.decode, which fills
 * a Builder one tag at a time and ends in build, whose constructor call freezes each list and the
 * map into unmodifiable copies. Writing runs the other way: encodedSize and encode visit the
 * fields in ascending tag order, then append any unknown fields kept from decoding. newBuilder
 * turns a cell back into a mutable Builder, which redact uses to strip nested messages and unknown
 * fields. Cells nest through sub_cells, so every step recurses through the same ADAPTER.
 */
package com.fenrivel.novel.pbrpc;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Every field is public and non-final, and no constructor here fills in a default, so null means
 * absent throughout. Collections are never null after either constructor, which is why equals,
 * hashCode and toString call methods on them without a null check. The constructor that takes a
 * Builder stores unmodifiable collections, while the no-argument one stores mutable ones. hashCode
 * caches its first result, so fields are expected to hold their final values before it is first
 * called.
 */
public final class CellViewData extends Message<CellViewData, CellViewData.Builder> {
    /**
     * The single adapter for this type: each instance passes it to the Message superclass, and the
     * sub_cells field reuses it, so nested cells are read, written, sized and redacted by the same
     * code as the outer cell.
     */
    public static final ProtoAdapter<CellViewData> ADAPTER = new ProtoAdapter_CellViewData();

    /**
     * 标准样式
     */
    public static final NovelShowType DEFAULT_SHOW_TYPE = NovelShowType.BASE;

    /**
     * No constructor, no Builder method and no decode case applies the DEFAULT_ constants: a field
     * absent from the input stays null, and equals treats null and "" as different values. A
     * caller that wants the default substitutes it itself, for example id == null ? DEFAULT_ID :
     * id, which yields "" for a cell decoded without tag 1.
     */
    public static final String DEFAULT_ID = "";

    public static final String DEFAULT_NAME = "";

    /**
     * Only meaningful to a reader that maps a null operation_type to a value. decode leaves the
     * field null both when tag 4 is absent and when tag 4 holds a number the enum does not define,
     * since that number goes to the unknown fields instead.
     */
    public static final NovelCellOperationType DEFAULT_OPERATION_TYPE = NovelCellOperationType.NovelCellOperationType_NONE;

    /**
     * Boxed to match the Boolean field it stands for; use_recommend itself stays null, not false,
     * when tag 5 is absent.
     */
    public static final Boolean DEFAULT_USE_RECOMMEND = false;

    public static final String DEFAULT_URL = "";

    public static final String DEFAULT_BACK_COLOR = "";

    /**
     * 卡片挂件
     */
    public static final String DEFAULT_ATTACH_PICTURE = "";

    /**
     * 别名
     */
    public static final String DEFAULT_ALIAS = "";

    /**
     * 书籍id
     */
    public static final String DEFAULT_BOOK_ID = "";

    public static final String DEFAULT_SEACH_RESULT_ID = "";

    /**
     * Zero is also a value tag 14 can carry, so main_index == null is the only sign that the index
     * was absent; substituting this default hides that difference from later code.
     */
    public static final Integer DEFAULT_MAIN_INDEX = 0;

    /**
     * quality_type follows the enum rule used in decode: an unknown number under tag 18 leaves the
     * field null, so this NONE constant and null are separate states.
     */
    public static final NovelQualityInfoType DEFAULT_QUALITY_TYPE = NovelQualityInfoType.NovelQualityInfoType_NONE;

    /**
     * 是否显示简介
     */
    public static final Boolean DEFAULT_SHOW_BOOK_SUB_ABSTRACT = false;

    /**
     * Several INT32 fields share a default of 0; because the fields are boxed, a caller reading a
     * null show_more_limit has to choose this value explicitly.
     */
    public static final Integer DEFAULT_SHOW_MORE_LIMIT = 0;

    /**
     * algo keeps null for an absent tag 26 rather than FIXED, so a check such as algo == FIXED is
     * false for a cell that never set the field.
     */
    public static final NovelBookAlbumAlgoType DEFAULT_ALGO = NovelBookAlbumAlgoType.FIXED;

    public static final Boolean DEFAULT_HAS_MORE = false;

    /**
     * Substituting 0 for a null next_offset makes an absent tag 28 indistinguishable from a real
     * offset of 0 sent under tag 28.
     */
    public static final Integer DEFAULT_NEXT_OFFSET = 0;

    public static final String DEFAULT_CID = "";

    public static final String DEFAULT_RECOMMEND_DESCRIPTION = "";

    public static final String DEFAULT_ENGLISH_NAME = "";

    public static final CellStyle DEFAULT_CELL_STYLE = CellStyle.RAW;

    public static final Integer DEFAULT_NEXT_NUM = 0;

    /**
     * Long rather than Integer, matching the INT64 encoding of channel_id; Long.equals(0) is false
     * because 0 boxes to Integer, so comparisons need 0L.
     */
    public static final Long DEFAULT_CHANNEL_ID = 0L;

    public static final String DEFAULT_SELECT_CATEGORY_DIM = "";

    public static final String DEFAULT_SELECT_CATEGORY_ID = "";

    public static final Long DEFAULT_CATEGORY_CHANNEL_ID = 0L;

    public static final String DEFAULT_CATEGORY_GROUP_ID = "";

    public static final String DEFAULT_SUB_TITLE = "";

    public static final String DEFAULT_BUTTON_TEXT = "";

    public static final String DEFAULT_RECOMMEND_REASON = "";

    public static final String DEFAULT_FETCH_DEBUG_SCORE = "";

    public static final Boolean DEFAULT_SHOW_CATEGORY_SETTING = false;

    /**
     * Kept with its spelling CellType_UNKNOW. cell_type stays null when tag 51 is absent or
     * carries a number the enum lacks, so null and this constant are distinct states.
     */
    public static final CellType DEFAULT_CELL_TYPE = CellType.CellType_UNKNOW;

    public static final Long DEFAULT_SHOW_NUM = 0L;

    public static final Long DEFAULT_SEC_SHOW_NUM = 0L;

    /**
     * start_offset is null until tag 57 is read; a reader working from it needs this default or
     * its own null handling.
     */
    public static final Integer DEFAULT_START_OFFSET = 0;

    public static final Long DEFAULT_INNER_CHANNEL_ID = 0L;

    public static final Boolean DEFAULT_NEED_RECORD_FILTER = false;

    /**
     * Substituting this value for a null book_page_type makes an absent tag 63 indistinguishable
     * from one that carried DetailPage.
     */
    public static final BookPageType DEFAULT_BOOK_PAGE_TYPE = BookPageType.DetailPage;

    /**
     * Fixes the Java serialization version at 0 so that it does not change when fields are added
     * or reordered.
     */
    private static final long serialVersionUID = 0L;

    /**
     * 统一唯一id
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String id;

    /**
     * 卡片类型
     */
    @WireField(
            tag = 2,
            adapter = "com.fenrivel.novel.pbrpc.NovelShowType#ADAPTER"
    )
    public NovelShowType show_type;

    /**
     * 主标题
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String name;

    /**
     * 操作类型
     */
    @WireField(
            tag = 4,
            adapter = "com.fenrivel.novel.pbrpc.NovelCellOperationType#ADAPTER"
    )
    public NovelCellOperationType operation_type;

    /**
     * 是否使用推荐
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean use_recommend;

    /**
     * 操作链接
     */
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String url;

    /**
     * 背景色
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String back_color;

    /**
     * 卡片挂件
     */
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String attach_picture;

    /**
     * 别名
     */
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String alias;

    /**
     * 书籍id
     */
    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String book_id;

    /**
     * 搜索场景关联result_id
     */
    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String seach_result_id;

    /**
     * 搜索高亮词
     */
    @WireField(
            tag = 13,
            adapter = "com.fenrivel.novel.pbrpc.SearchHighlightItem#ADAPTER",
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public Map<String, SearchHighlightItem> search_high_light;

    /**
     * INT32 under tag 14 is written as a plain varint, so a negative main_index takes ten bytes on
     * the wire. If tag 14 appears more than once in the input, the last value read is kept.
     */
    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer main_index;

    /**
     * Tags 15 to 17 have no case in decode; like any unlisted tag they go to the unknown fields
     * and are written back by encode after all known fields. An unknown enum number under tag 18
     * also lands there.
     */
    @WireField(
            tag = 18,
            adapter = "com.fenrivel.novel.pbrpc.NovelQualityInfoType#ADAPTER"
    )
    public NovelQualityInfoType quality_type;

    /**
     * 是否显示简介
     */
    @WireField(
            tag = 19,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean show_book_sub_abstract;

    /**
     * Repeated, not packed: each PictureData is its own length-delimited record under tag 20, and
     * decode appends one element per record, so input order becomes list order.
     */
    @WireField(
            tag = 20,
            adapter = "com.fenrivel.novel.pbrpc.PictureData#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<PictureData> pictures;

    /**
     * Nests cells of this same type. decode, encode, encodedSize, equals, hashCode, toString and
     * redact all recurse into each element, so the work for a cell grows with the size of its
     * whole subtree.
     */
    @WireField(
            tag = 21,
            adapter = "com.fenrivel.novel.pbrpc.CellViewData#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<CellViewData> sub_cells;

    /**
     * One CategoryItem is appended per tag 22 record; after build the list is unmodifiable, so
     * changes go through newBuilder and a fresh build.
     */
    @WireField(
            tag = 22,
            adapter = "com.fenrivel.novel.pbrpc.CategoryItem#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<CategoryItem> categories;

    /**
     * Uses the same ApiBookInfo type and adapter as short_play_list under tag 62; only the tag
     * decides which list a decoded book lands in.
     */
    @WireField(
            tag = 23,
            adapter = "com.fenrivel.novel.pbrpc.ApiBookInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<ApiBookInfo> books;

    /**
     * INT32 under tag 24, null when absent. Nothing here relates it to the length of books,
     * sub_cells or any other list, so no bound between them is enforced.
     */
    @WireField(
            tag = 24,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer show_more_limit;

    /**
     * 热搜数据集合
     */
    @WireField(
            tag = 25,
            adapter = "com.fenrivel.novel.pbrpc.HotSearchData#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<HotSearchData> hot_search_word;

    /**
     * Enum under tag 26. An unrecognised number on input leaves algo null and is kept as an
     * unknown varint under tag 26, so re-encoding still carries that number.
     */
    @WireField(
            tag = 26,
            adapter = "com.fenrivel.novel.pbrpc.NovelBookAlbumAlgoType#ADAPTER"
    )
    public NovelBookAlbumAlgoType algo;

    /**
     * 是否有更多数据，用于标识当前模块是否有分页
     */
    @WireField(
            tag = 27,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean has_more;

    /**
     * 下一批分页请求的偏移offset
     */
    @WireField(
            tag = 28,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer next_offset;

    /**
     * A STRING under tag 29; like every singular field here, a later tag 29 in the same input
     * replaces an earlier one.
     */
    @WireField(
            tag = 29,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String cid;

    /**
     * 文案
     */
    @WireField(
            tag = 30,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String recommend_description;

    /**
     * One DimItem per tag 31 record, in input order; redact replaces each element with a redacted
     * copy.
     */
    @WireField(
            tag = 31,
            adapter = "com.fenrivel.novel.pbrpc.DimItem#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<DimItem> dims;

    /**
     * 热门分类ID列表
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.PACKED
    )
    public List<Long> hot_category_ids;

    /**
     * 需要做参数过滤的分类规则
     */
    @WireField(
            tag = 33,
            adapter = "com.fenrivel.novel.pbrpc.CategoryFilterRule#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<CategoryFilterRule> category_filters;

    /**
     * english_name 英文名
     */
    @WireField(
            tag = 34,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String english_name;

    /**
     * 样式
     */
    @WireField(
            tag = 35,
            adapter = "com.fenrivel.novel.pbrpc.CellStyle#ADAPTER"
    )
    public CellStyle cell_style;

    /**
     * INT32 under tag 36, independent of next_offset under tag 28; each stays null until its own
     * tag is read.
     */
    @WireField(
            tag = 36,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer next_num;

    /**
     * Repeated strings under tag 37, one element per record. Being plain strings, they pass
     * through redact unchanged, since it only rewrites message-typed elements.
     */
    @WireField(
            tag = 37,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public List<String> admin_config_data;

    /**
     * INT64 under tag 38. channel_id, category_channel_id under tag 41 and inner_channel_id under
     * tag 59 are all Longs, and each is read only from its own tag.
     */
    @WireField(
            tag = 38,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long channel_id;

    /**
     * STRING under tag 39. It and select_category_id under tag 40 are set independently, so one
     * may be null while the other is not.
     */
    @WireField(
            tag = 39,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String select_category_dim;

    /**
     * STRING under tag 40, null when absent; nothing here checks it against the ids in categories.
     */
    @WireField(
            tag = 40,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String select_category_id;

    /**
     * 分类ID
     */
    @WireField(
            tag = 41,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long category_channel_id;

    /**
     * sub_cell 每个子item的样式
     */
    @WireField(
            tag = 42,
            adapter = "com.fenrivel.novel.pbrpc.Component#ADAPTER"
    )
    public Component sub_item_config;

    /**
     * category_group id
     */
    @WireField(
            tag = 43,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String category_group_id;

    /**
     * 副标题
     */
    @WireField(
            tag = 44,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String sub_title;

    /**
     * 按钮文案
     */
    @WireField(
            tag = 45,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String button_text;

    /**
     * tags标签
     */
    @WireField(
            tag = 46,
            adapter = "com.fenrivel.novel.pbrpc.TagData#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<TagData> tags;

    /**
     * STRING under tag 47, separate from recommend_description under tag 30; each decodes only
     * from its own tag.
     */
    @WireField(
            tag = 47,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String recommend_reason;

    /**
     * Repeated Post messages under tag 48, while post_group_list under tag 54 holds PostGroup
     * messages; redact processes both element by element.
     */
    @WireField(
            tag = 48,
            adapter = "com.fenrivel.novel.pbrpc.Post#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<Post> post_list;

    /**
     * 调试信息
     */
    @WireField(
            tag = 49,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String fetch_debug_score;

    /**
     * BOOL under tag 50, boxed so that null can mark the tag as absent; equals treats null and
     * false as different.
     */
    @WireField(
            tag = 50,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean show_category_setting;

    /**
     * Enum under tag 51; an unknown number takes the same path as the other enums in decode and
     * leaves cell_type null.
     */
    @WireField(
            tag = 51,
            adapter = "com.fenrivel.novel.pbrpc.CellType#ADAPTER"
    )
    public CellType cell_type;

    /**
     * INT64 under tag 52, null until read; sec_show_num under tag 53 is set on its own and not
     * checked against it.
     */
    @WireField(
            tag = 52,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long show_num;

    /**
     * INT64 under tag 53; zero and negative values are accepted, since nothing here checks a
     * range.
     */
    @WireField(
            tag = 53,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long sec_show_num;

    /**
     * One PostGroup per tag 54 record; the list keeps input order and is unmodifiable after build.
     */
    @WireField(
            tag = 54,
            adapter = "com.fenrivel.novel.pbrpc.PostGroup#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<PostGroup> post_group_list;

    /**
     * A single nested message under tag 55. newBuilder shares it by reference, and redact swaps in
     * a redacted copy only when it is non-null.
     */
    @WireField(
            tag = 55,
            adapter = "com.fenrivel.novel.pbrpc.LynxConfig#ADAPTER"
    )
    public LynxConfig lynx_config;

    /**
     * 视频数据
     */
    @WireField(
            tag = 56,
            adapter = "com.fenrivel.novel.pbrpc.VideoData#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<VideoData> video_data;

    /**
     * INT32 under tag 57, decoded independently of next_offset under tag 28; nothing here checks
     * one against the other.
     */
    @WireField(
            tag = 57,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer start_offset;

    /**
     * 任务信息
     */
    @WireField(
            tag = 58,
            adapter = "com.fenrivel.novel.pbrpc.TaskInfo#ADAPTER"
    )
    public TaskInfo task_info;

    /**
     * 内部channel号
     */
    @WireField(
            tag = 59,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long inner_channel_id;

    /**
     * BOOL under tag 60, null when absent, which equals and hashCode both treat as different from
     * false.
     */
    @WireField(
            tag = 60,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean need_record_filter;

    /**
     * Nested message under tag 61. A second tag 61 in the same input replaces the first rather
     * than merging with it, because the builder setter simply overwrites the field.
     */
    @WireField(
            tag = 61,
            adapter = "com.fenrivel.novel.pbrpc.SurveyInfoStruct#ADAPTER"
    )
    public SurveyInfoStruct survey_info;

    /**
     * 短剧数据结构
     */
    @WireField(
            tag = 62,
            adapter = "com.fenrivel.novel.pbrpc.ApiBookInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<ApiBookInfo> short_play_list;

    /**
     * The highest tag read here; a tag above 63 goes through decode's default branch to the
     * unknown fields.
     */
    @WireField(
            tag = 63,
            adapter = "com.fenrivel.novel.pbrpc.BookPageType#ADAPTER"
    )
    public BookPageType book_page_type;

    /**
     * Copies each scalar and nested-message reference from the builder as it stands, and freezes
     * each list and the map into unmodifiable copies, so later edits to the builder do not reach
     * the built cell. A null collection or null element is refused during that copy, and the name
     * string passed in labels the field in the error. The unknown fields go to the Message
     * superclass, where encode and equals read them through unknownFields().
     */
    public CellViewData(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = builder.id;
        this.show_type = builder.show_type;
        this.name = builder.name;
        this.operation_type = builder.operation_type;
        this.use_recommend = builder.use_recommend;
        this.url = builder.url;
        this.back_color = builder.back_color;
        this.attach_picture = builder.attach_picture;
        this.alias = builder.alias;
        this.book_id = builder.book_id;
        this.seach_result_id = builder.seach_result_id;
        // The map is frozen like the lists, so entries put into the builder's map after build do
        // not show up in this cell.
        this.search_high_light = Internal.immutableCopyOf("search_high_light", builder.search_high_light);
        this.main_index = builder.main_index;
        this.quality_type = builder.quality_type;
        this.show_book_sub_abstract = builder.show_book_sub_abstract;
        this.pictures = Internal.immutableCopyOf("pictures", builder.pictures);
        this.sub_cells = Internal.immutableCopyOf("sub_cells", builder.sub_cells);
        this.categories = Internal.immutableCopyOf("categories", builder.categories);
        this.books = Internal.immutableCopyOf("books", builder.books);
        this.show_more_limit = builder.show_more_limit;
        this.hot_search_word = Internal.immutableCopyOf("hot_search_word", builder.hot_search_word);
        this.algo = builder.algo;
        this.has_more = builder.has_more;
        this.next_offset = builder.next_offset;
        this.cid = builder.cid;
        this.recommend_description = builder.recommend_description;
        this.dims = Internal.immutableCopyOf("dims", builder.dims);
        this.hot_category_ids = Internal.immutableCopyOf("hot_category_ids", builder.hot_category_ids);
        this.category_filters = Internal.immutableCopyOf("category_filters", builder.category_filters);
        this.english_name = builder.english_name;
        this.cell_style = builder.cell_style;
        this.next_num = builder.next_num;
        this.admin_config_data = Internal.immutableCopyOf("admin_config_data", builder.admin_config_data);
        this.channel_id = builder.channel_id;
        this.select_category_dim = builder.select_category_dim;
        this.select_category_id = builder.select_category_id;
        this.category_channel_id = builder.category_channel_id;
        this.sub_item_config = builder.sub_item_config;
        this.category_group_id = builder.category_group_id;
        this.sub_title = builder.sub_title;
        this.button_text = builder.button_text;
        this.tags = Internal.immutableCopyOf("tags", builder.tags);
        this.recommend_reason = builder.recommend_reason;
        this.post_list = Internal.immutableCopyOf("post_list", builder.post_list);
        this.fetch_debug_score = builder.fetch_debug_score;
        this.show_category_setting = builder.show_category_setting;
        this.cell_type = builder.cell_type;
        this.show_num = builder.show_num;
        this.sec_show_num = builder.sec_show_num;
        this.post_group_list = Internal.immutableCopyOf("post_group_list", builder.post_group_list);
        this.lynx_config = builder.lynx_config;
        this.video_data = Internal.immutableCopyOf("video_data", builder.video_data);
        this.start_offset = builder.start_offset;
        this.task_info = builder.task_info;
        this.inner_channel_id = builder.inner_channel_id;
        this.need_record_filter = builder.need_record_filter;
        this.survey_info = builder.survey_info;
        this.short_play_list = Internal.immutableCopyOf("short_play_list", builder.short_play_list);
        this.book_page_type = builder.book_page_type;
    }

    /**
     * Compares unknown fields first, then every field in declaration order, stopping at the first
     * mismatch. Singular fields go through Internal.equals, which accepts null on either side;
     * collections use their own equals, which works because neither constructor leaves them null.
     * A cell with id null and one with id "" are therefore unequal, even though a reader
     * substituting DEFAULT_ID would see the same value.
     */
    @Override
    public boolean equals(Object other) {
        // Identity shortcut; it also ends the comparison at once when the same nested cell object
        // appears on both sides.
        if (other == this) return true;
        // Rejects null and every other type; the class is final, so no subclass can make equality
        // one-sided.
        if (!(other instanceof CellViewData)) return false;
        CellViewData o = (CellViewData) other;
        // Because unknown fields are compared, two cells whose known fields match still differ
        // when one kept extra tags from decode, such as a tag 6 record or an enum number the
        // adapter did not recognise.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id)
                && Internal.equals(show_type, o.show_type)
                && Internal.equals(name, o.name)
                && Internal.equals(operation_type, o.operation_type)
                && Internal.equals(use_recommend, o.use_recommend)
                && Internal.equals(url, o.url)
                && Internal.equals(back_color, o.back_color)
                && Internal.equals(attach_picture, o.attach_picture)
                && Internal.equals(alias, o.alias)
                && Internal.equals(book_id, o.book_id)
                && Internal.equals(seach_result_id, o.seach_result_id)
                && search_high_light.equals(o.search_high_light)
                && Internal.equals(main_index, o.main_index)
                && Internal.equals(quality_type, o.quality_type)
                && Internal.equals(show_book_sub_abstract, o.show_book_sub_abstract)
                && pictures.equals(o.pictures)
                && sub_cells.equals(o.sub_cells)
                && categories.equals(o.categories)
                && books.equals(o.books)
                && Internal.equals(show_more_limit, o.show_more_limit)
                && hot_search_word.equals(o.hot_search_word)
                && Internal.equals(algo, o.algo)
                && Internal.equals(has_more, o.has_more)
                && Internal.equals(next_offset, o.next_offset)
                && Internal.equals(cid, o.cid)
                && Internal.equals(recommend_description, o.recommend_description)
                && dims.equals(o.dims)
                && hot_category_ids.equals(o.hot_category_ids)
                && category_filters.equals(o.category_filters)
                && Internal.equals(english_name, o.english_name)
                && Internal.equals(cell_style, o.cell_style)
                && Internal.equals(next_num, o.next_num)
                && admin_config_data.equals(o.admin_config_data)
                && Internal.equals(channel_id, o.channel_id)
                && Internal.equals(select_category_dim, o.select_category_dim)
                && Internal.equals(select_category_id, o.select_category_id)
                && Internal.equals(category_channel_id, o.category_channel_id)
                && Internal.equals(sub_item_config, o.sub_item_config)
                && Internal.equals(category_group_id, o.category_group_id)
                && Internal.equals(sub_title, o.sub_title)
                && Internal.equals(button_text, o.button_text)
                && tags.equals(o.tags)
                && Internal.equals(recommend_reason, o.recommend_reason)
                && post_list.equals(o.post_list)
                && Internal.equals(fetch_debug_score, o.fetch_debug_score)
                && Internal.equals(show_category_setting, o.show_category_setting)
                && Internal.equals(cell_type, o.cell_type)
                && Internal.equals(show_num, o.show_num)
                && Internal.equals(sec_show_num, o.sec_show_num)
                && post_group_list.equals(o.post_group_list)
                && Internal.equals(lynx_config, o.lynx_config)
                && video_data.equals(o.video_data)
                && Internal.equals(start_offset, o.start_offset)
                && Internal.equals(task_info, o.task_info)
                && Internal.equals(inner_channel_id, o.inner_channel_id)
                && Internal.equals(need_record_filter, o.need_record_filter)
                && Internal.equals(survey_info, o.survey_info)
                && short_play_list.equals(o.short_play_list)
                && Internal.equals(book_page_type, o.book_page_type);
    }

    /**
     * Folds every field into one int with the multiplier 37, using 0 for a null singular field,
     * and caches the result in the hashCode field inherited from Message. It visits the same
     * fields as equals, so equal cells hash alike.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero marks the cache as empty; a cell whose computed hash happens to be 0 is recomputed
        // on every call, which costs time but returns the same value.
        if (result == 0) {
            // Seeding with the unknown fields keeps hashCode consistent with equals, which also
            // compares them.
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash: from a seed s, an id of
            // "a" (String hash 97) gives s*37 + 97, and a null show_type then gives (s*37 + 97)*37
            // + 0. Overflow wraps, as int arithmetic does in Java.
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (show_type != null ? show_type.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (operation_type != null ? operation_type.hashCode() : 0);
            result = result * 37 + (use_recommend != null ? use_recommend.hashCode() : 0);
            result = result * 37 + (url != null ? url.hashCode() : 0);
            result = result * 37 + (back_color != null ? back_color.hashCode() : 0);
            result = result * 37 + (attach_picture != null ? attach_picture.hashCode() : 0);
            result = result * 37 + (alias != null ? alias.hashCode() : 0);
            result = result * 37 + (book_id != null ? book_id.hashCode() : 0);
            result = result * 37 + (seach_result_id != null ? seach_result_id.hashCode() : 0);
            // Map and list hashes are added without a null check, relying on both constructors
            // setting every collection.
            result = result * 37 + search_high_light.hashCode();
            result = result * 37 + (main_index != null ? main_index.hashCode() : 0);
            result = result * 37 + (quality_type != null ? quality_type.hashCode() : 0);
            result = result * 37 + (show_book_sub_abstract != null ? show_book_sub_abstract.hashCode() : 0);
            result = result * 37 + pictures.hashCode();
            // Each nested cell contributes its own hashCode, which hashes and caches its subtree
            // in turn.
            result = result * 37 + sub_cells.hashCode();
            result = result * 37 + categories.hashCode();
            result = result * 37 + books.hashCode();
            result = result * 37 + (show_more_limit != null ? show_more_limit.hashCode() : 0);
            result = result * 37 + hot_search_word.hashCode();
            result = result * 37 + (algo != null ? algo.hashCode() : 0);
            result = result * 37 + (has_more != null ? has_more.hashCode() : 0);
            result = result * 37 + (next_offset != null ? next_offset.hashCode() : 0);
            result = result * 37 + (cid != null ? cid.hashCode() : 0);
            result = result * 37 + (recommend_description != null ? recommend_description.hashCode() : 0);
            result = result * 37 + dims.hashCode();
            result = result * 37 + hot_category_ids.hashCode();
            result = result * 37 + category_filters.hashCode();
            result = result * 37 + (english_name != null ? english_name.hashCode() : 0);
            result = result * 37 + (cell_style != null ? cell_style.hashCode() : 0);
            result = result * 37 + (next_num != null ? next_num.hashCode() : 0);
            result = result * 37 + admin_config_data.hashCode();
            result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
            result = result * 37 + (select_category_dim != null ? select_category_dim.hashCode() : 0);
            result = result * 37 + (select_category_id != null ? select_category_id.hashCode() : 0);
            result = result * 37 + (category_channel_id != null ? category_channel_id.hashCode() : 0);
            result = result * 37 + (sub_item_config != null ? sub_item_config.hashCode() : 0);
            result = result * 37 + (category_group_id != null ? category_group_id.hashCode() : 0);
            result = result * 37 + (sub_title != null ? sub_title.hashCode() : 0);
            result = result * 37 + (button_text != null ? button_text.hashCode() : 0);
            result = result * 37 + tags.hashCode();
            result = result * 37 + (recommend_reason != null ? recommend_reason.hashCode() : 0);
            result = result * 37 + post_list.hashCode();
            result = result * 37 + (fetch_debug_score != null ? fetch_debug_score.hashCode() : 0);
            result = result * 37 + (show_category_setting != null ? show_category_setting.hashCode() : 0);
            result = result * 37 + (cell_type != null ? cell_type.hashCode() : 0);
            result = result * 37 + (show_num != null ? show_num.hashCode() : 0);
            result = result * 37 + (sec_show_num != null ? sec_show_num.hashCode() : 0);
            result = result * 37 + post_group_list.hashCode();
            result = result * 37 + (lynx_config != null ? lynx_config.hashCode() : 0);
            result = result * 37 + video_data.hashCode();
            result = result * 37 + (start_offset != null ? start_offset.hashCode() : 0);
            result = result * 37 + (task_info != null ? task_info.hashCode() : 0);
            result = result * 37 + (inner_channel_id != null ? inner_channel_id.hashCode() : 0);
            result = result * 37 + (need_record_filter != null ? need_record_filter.hashCode() : 0);
            result = result * 37 + (survey_info != null ? survey_info.hashCode() : 0);
            result = result * 37 + short_play_list.hashCode();
            result = result * 37 + (book_page_type != null ? book_page_type.hashCode() : 0);
            // Stored only after the full computation; an int write is atomic in Java, so another
            // thread sees either 0 and recomputes, or the finished value.
            hashCode = result;
        }
        return result;
    }

    /**
     * Lists only fields that carry a value, singular fields when non-null and collections when
     * non-empty, each prefixed with ", ". Values print through their own toString, so the output
     * for a deep sub_cells tree grows with the tree.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every part starts with ", " so that the first one can be trimmed in a single step at the
        // end.
        if (id != null) builder.append(", id=").append(id);
        if (show_type != null) builder.append(", show_type=").append(show_type);
        if (name != null) builder.append(", name=").append(name);
        if (operation_type != null) builder.append(", operation_type=").append(operation_type);
        if (use_recommend != null) builder.append(", use_recommend=").append(use_recommend);
        if (url != null) builder.append(", url=").append(url);
        if (back_color != null) builder.append(", back_color=").append(back_color);
        if (attach_picture != null) builder.append(", attach_picture=").append(attach_picture);
        if (alias != null) builder.append(", alias=").append(alias);
        if (book_id != null) builder.append(", book_id=").append(book_id);
        if (seach_result_id != null) builder.append(", seach_result_id=").append(seach_result_id);
        // An empty map or list is skipped just like a null scalar, so the text cannot tell an
        // empty collection from one never filled.
        if (!search_high_light.isEmpty()) builder.append(", search_high_light=").append(search_high_light);
        if (main_index != null) builder.append(", main_index=").append(main_index);
        if (quality_type != null) builder.append(", quality_type=").append(quality_type);
        if (show_book_sub_abstract != null) builder.append(", show_book_sub_abstract=").append(show_book_sub_abstract);
        if (!pictures.isEmpty()) builder.append(", pictures=").append(pictures);
        if (!sub_cells.isEmpty()) builder.append(", sub_cells=").append(sub_cells);
        if (!categories.isEmpty()) builder.append(", categories=").append(categories);
        if (!books.isEmpty()) builder.append(", books=").append(books);
        if (show_more_limit != null) builder.append(", show_more_limit=").append(show_more_limit);
        if (!hot_search_word.isEmpty()) builder.append(", hot_search_word=").append(hot_search_word);
        if (algo != null) builder.append(", algo=").append(algo);
        if (has_more != null) builder.append(", has_more=").append(has_more);
        if (next_offset != null) builder.append(", next_offset=").append(next_offset);
        if (cid != null) builder.append(", cid=").append(cid);
        if (recommend_description != null) builder.append(", recommend_description=").append(recommend_description);
        if (!dims.isEmpty()) builder.append(", dims=").append(dims);
        if (!hot_category_ids.isEmpty()) builder.append(", hot_category_ids=").append(hot_category_ids);
        if (!category_filters.isEmpty()) builder.append(", category_filters=").append(category_filters);
        if (english_name != null) builder.append(", english_name=").append(english_name);
        if (cell_style != null) builder.append(", cell_style=").append(cell_style);
        if (next_num != null) builder.append(", next_num=").append(next_num);
        if (!admin_config_data.isEmpty()) builder.append(", admin_config_data=").append(admin_config_data);
        if (channel_id != null) builder.append(", channel_id=").append(channel_id);
        if (select_category_dim != null) builder.append(", select_category_dim=").append(select_category_dim);
        if (select_category_id != null) builder.append(", select_category_id=").append(select_category_id);
        if (category_channel_id != null) builder.append(", category_channel_id=").append(category_channel_id);
        if (sub_item_config != null) builder.append(", sub_item_config=").append(sub_item_config);
        if (category_group_id != null) builder.append(", category_group_id=").append(category_group_id);
        if (sub_title != null) builder.append(", sub_title=").append(sub_title);
        if (button_text != null) builder.append(", button_text=").append(button_text);
        if (!tags.isEmpty()) builder.append(", tags=").append(tags);
        if (recommend_reason != null) builder.append(", recommend_reason=").append(recommend_reason);
        if (!post_list.isEmpty()) builder.append(", post_list=").append(post_list);
        if (fetch_debug_score != null) builder.append(", fetch_debug_score=").append(fetch_debug_score);
        if (show_category_setting != null) builder.append(", show_category_setting=").append(show_category_setting);
        if (cell_type != null) builder.append(", cell_type=").append(cell_type);
        if (show_num != null) builder.append(", show_num=").append(show_num);
        if (sec_show_num != null) builder.append(", sec_show_num=").append(sec_show_num);
        if (!post_group_list.isEmpty()) builder.append(", post_group_list=").append(post_group_list);
        if (lynx_config != null) builder.append(", lynx_config=").append(lynx_config);
        if (!video_data.isEmpty()) builder.append(", video_data=").append(video_data);
        if (start_offset != null) builder.append(", start_offset=").append(start_offset);
        if (task_info != null) builder.append(", task_info=").append(task_info);
        if (inner_channel_id != null) builder.append(", inner_channel_id=").append(inner_channel_id);
        if (need_record_filter != null) builder.append(", need_record_filter=").append(need_record_filter);
        if (survey_info != null) builder.append(", survey_info=").append(survey_info);
        if (!short_play_list.isEmpty()) builder.append(", short_play_list=").append(short_play_list);
        if (book_page_type != null) builder.append(", book_page_type=").append(book_page_type);
        // replace(0, 2, ...) swaps the first ", " for the class name and brace. With only name "x"
        // set, ", name=x" becomes CellViewData{name=x}; with nothing set the buffer is empty,
        // replace clamps its end to the length 0, and the result is CellViewData{}.
        return builder.replace(0, 2, "CellViewData{").append('}').toString();
    }

    /**
     * Fills a Builder with this cell's values so a changed copy can be made with build(); the cell
     * itself stays unchanged. Scalars and nested messages are shared by reference, while each
     * collection gets a mutable copy, which redact relies on to replace elements in place.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.show_type = show_type;
        builder.name = name;
        builder.operation_type = operation_type;
        builder.use_recommend = use_recommend;
        builder.url = url;
        builder.back_color = back_color;
        builder.attach_picture = attach_picture;
        builder.alias = alias;
        builder.book_id = book_id;
        builder.seach_result_id = seach_result_id;
        // A copy is needed because this cell's map is unmodifiable after the Builder path, and
        // code working on the builder, such as redactElements, writes into these collections.
        builder.search_high_light = Internal.copyOf(search_high_light);
        builder.main_index = main_index;
        builder.quality_type = quality_type;
        builder.show_book_sub_abstract = show_book_sub_abstract;
        builder.pictures = Internal.copyOf(pictures);
        builder.sub_cells = Internal.copyOf(sub_cells);
        builder.categories = Internal.copyOf(categories);
        builder.books = Internal.copyOf(books);
        builder.show_more_limit = show_more_limit;
        builder.hot_search_word = Internal.copyOf(hot_search_word);
        builder.algo = algo;
        builder.has_more = has_more;
        builder.next_offset = next_offset;
        builder.cid = cid;
        builder.recommend_description = recommend_description;
        builder.dims = Internal.copyOf(dims);
        builder.hot_category_ids = Internal.copyOf(hot_category_ids);
        builder.category_filters = Internal.copyOf(category_filters);
        builder.english_name = english_name;
        builder.cell_style = cell_style;
        builder.next_num = next_num;
        builder.admin_config_data = Internal.copyOf(admin_config_data);
        builder.channel_id = channel_id;
        builder.select_category_dim = select_category_dim;
        builder.select_category_id = select_category_id;
        builder.category_channel_id = category_channel_id;
        // Nested messages are passed by reference; redact replaces the builder's reference with a
        // redacted copy instead of editing the shared object.
        builder.sub_item_config = sub_item_config;
        builder.category_group_id = category_group_id;
        builder.sub_title = sub_title;
        builder.button_text = button_text;
        builder.tags = Internal.copyOf(tags);
        builder.recommend_reason = recommend_reason;
        builder.post_list = Internal.copyOf(post_list);
        builder.fetch_debug_score = fetch_debug_score;
        builder.show_category_setting = show_category_setting;
        builder.cell_type = cell_type;
        builder.show_num = show_num;
        builder.sec_show_num = sec_show_num;
        builder.post_group_list = Internal.copyOf(post_group_list);
        builder.lynx_config = lynx_config;
        builder.video_data = Internal.copyOf(video_data);
        builder.start_offset = start_offset;
        builder.task_info = task_info;
        builder.inner_channel_id = inner_channel_id;
        builder.need_record_filter = need_record_filter;
        builder.survey_info = survey_info;
        builder.short_play_list = Internal.copyOf(short_play_list);
        builder.book_page_type = book_page_type;
        // Carrying the unknown fields over means build() on an untouched builder yields a cell
        // equal to this one, since equals compares them too.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Leaves every other field null and starts the map and lists empty, as the other
     * constructors always set them.
     */
    public CellViewData() {
        // Unknown fields start as ByteString.EMPTY, so equals and encode see none. These
        // collections are mutable, unlike those from the Builder path, so code holding such a cell
        // can add elements directly, which should happen before the first hashCode call since it
        // caches.
        super(ADAPTER, ByteString.EMPTY);
        this.search_high_light = Internal.newMutableMap();
        this.pictures = Internal.newMutableList();
        this.sub_cells = Internal.newMutableList();
        this.categories = Internal.newMutableList();
        this.books = Internal.newMutableList();
        this.hot_search_word = Internal.newMutableList();
        this.dims = Internal.newMutableList();
        this.hot_category_ids = Internal.newMutableList();
        this.category_filters = Internal.newMutableList();
        this.admin_config_data = Internal.newMutableList();
        this.tags = Internal.newMutableList();
        this.post_list = Internal.newMutableList();
        this.post_group_list = Internal.newMutableList();
        this.video_data = Internal.newMutableList();
        this.short_play_list = Internal.newMutableList();
    }

    /**
     * Converts between CellViewData and protobuf bytes. encodedSize and encode must list the same
     * fields with the same tags and adapters, and decode must map each of those tags back to the
     * same field; a tag changed in one place and not the others breaks round trips.
     */
    public static final class ProtoAdapter_CellViewData extends ProtoAdapter<CellViewData> {
        /**
         * Built once per adapter instance and reused for every entry. Protobuf writes each map
         * entry as its own tag 13 record holding a string key and a SearchHighlightItem value,
         * which is why decode merges one small map per record.
         */
        private final ProtoAdapter<Map<String, SearchHighlightItem>> search_high_light = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, SearchHighlightItem.ADAPTER);

        public ProtoAdapter_CellViewData() {
            // LENGTH_DELIMITED means an enclosing message writes a CellViewData with a byte-length
            // prefix, as happens for each element of sub_cells under tag 21.
            super(FieldEncoding.LENGTH_DELIMITED, CellViewData.class);
        }

        /**
         * Returns the exact number of bytes encode writes for this cell, tags and length prefixes
         * included. A writer uses it for the length prefix in front of a nested cell, so any
         * difference from encode corrupts the enclosing message.
         */
        @Override
        public int encodedSize(CellViewData value) {
            // Terms follow the same tags and adapters as encode, in the same order. The last term
            // adds the raw unknown-field bytes, which encode copies out unchanged. asRepeated
            // sizes every element with its own tag, while tag 32 uses asPacked and counts one tag
            // and one length for the whole list.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                    + NovelShowType.ADAPTER.encodedSizeWithTag(2, value.show_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
                    + NovelCellOperationType.ADAPTER.encodedSizeWithTag(4, value.operation_type)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.use_recommend)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.url)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, value.back_color)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.attach_picture)
                    + ProtoAdapter.STRING.encodedSizeWithTag(10, value.alias)
                    + ProtoAdapter.STRING.encodedSizeWithTag(11, value.book_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(12, value.seach_result_id)
                    + search_high_light.encodedSizeWithTag(13, value.search_high_light)
                    + ProtoAdapter.INT32.encodedSizeWithTag(14, value.main_index)
                    + NovelQualityInfoType.ADAPTER.encodedSizeWithTag(18, value.quality_type)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.show_book_sub_abstract)
                    + PictureData.ADAPTER.asRepeated().encodedSizeWithTag(20, value.pictures)
                    + CellViewData.ADAPTER.asRepeated().encodedSizeWithTag(21, value.sub_cells)
                    + CategoryItem.ADAPTER.asRepeated().encodedSizeWithTag(22, value.categories)
                    + ApiBookInfo.ADAPTER.asRepeated().encodedSizeWithTag(23, value.books)
                    + ProtoAdapter.INT32.encodedSizeWithTag(24, value.show_more_limit)
                    + HotSearchData.ADAPTER.asRepeated().encodedSizeWithTag(25, value.hot_search_word)
                    + NovelBookAlbumAlgoType.ADAPTER.encodedSizeWithTag(26, value.algo)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(27, value.has_more)
                    + ProtoAdapter.INT32.encodedSizeWithTag(28, value.next_offset)
                    + ProtoAdapter.STRING.encodedSizeWithTag(29, value.cid)
                    + ProtoAdapter.STRING.encodedSizeWithTag(30, value.recommend_description)
                    + DimItem.ADAPTER.asRepeated().encodedSizeWithTag(31, value.dims)
                    + ProtoAdapter.INT64.asPacked().encodedSizeWithTag(32, value.hot_category_ids)
                    + CategoryFilterRule.ADAPTER.asRepeated().encodedSizeWithTag(33, value.category_filters)
                    + ProtoAdapter.STRING.encodedSizeWithTag(34, value.english_name)
                    + CellStyle.ADAPTER.encodedSizeWithTag(35, value.cell_style)
                    + ProtoAdapter.INT32.encodedSizeWithTag(36, value.next_num)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(37, value.admin_config_data)
                    + ProtoAdapter.INT64.encodedSizeWithTag(38, value.channel_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(39, value.select_category_dim)
                    + ProtoAdapter.STRING.encodedSizeWithTag(40, value.select_category_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(41, value.category_channel_id)
                    + Component.ADAPTER.encodedSizeWithTag(42, value.sub_item_config)
                    + ProtoAdapter.STRING.encodedSizeWithTag(43, value.category_group_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(44, value.sub_title)
                    + ProtoAdapter.STRING.encodedSizeWithTag(45, value.button_text)
                    + TagData.ADAPTER.asRepeated().encodedSizeWithTag(46, value.tags)
                    + ProtoAdapter.STRING.encodedSizeWithTag(47, value.recommend_reason)
                    + Post.ADAPTER.asRepeated().encodedSizeWithTag(48, value.post_list)
                    + ProtoAdapter.STRING.encodedSizeWithTag(49, value.fetch_debug_score)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(50, value.show_category_setting)
                    + CellType.ADAPTER.encodedSizeWithTag(51, value.cell_type)
                    + ProtoAdapter.INT64.encodedSizeWithTag(52, value.show_num)
                    + ProtoAdapter.INT64.encodedSizeWithTag(53, value.sec_show_num)
                    + PostGroup.ADAPTER.asRepeated().encodedSizeWithTag(54, value.post_group_list)
                    + LynxConfig.ADAPTER.encodedSizeWithTag(55, value.lynx_config)
                    + VideoData.ADAPTER.asRepeated().encodedSizeWithTag(56, value.video_data)
                    + ProtoAdapter.INT32.encodedSizeWithTag(57, value.start_offset)
                    + TaskInfo.ADAPTER.encodedSizeWithTag(58, value.task_info)
                    + ProtoAdapter.INT64.encodedSizeWithTag(59, value.inner_channel_id)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(60, value.need_record_filter)
                    + SurveyInfoStruct.ADAPTER.encodedSizeWithTag(61, value.survey_info)
                    + ApiBookInfo.ADAPTER.asRepeated().encodedSizeWithTag(62, value.short_play_list)
                    + BookPageType.ADAPTER.encodedSizeWithTag(63, value.book_page_type)
                    + value.unknownFields().size();
        }

        /**
         * Writes the known fields in ascending tag order and then the unknown fields, so a cell
         * decoded and encoded again can come out in a different byte order from its input while
         * holding the same data.
         */
        @Override
        public void encode(ProtoWriter writer, CellViewData value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
            NovelShowType.ADAPTER.encodeWithTag(writer, 2, value.show_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
            NovelCellOperationType.ADAPTER.encodeWithTag(writer, 4, value.operation_type);
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.use_recommend);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.url);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.back_color);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.attach_picture);
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.alias);
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.book_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 12, value.seach_result_id);
            // Each map entry is written as its own tag 13 record through the map adapter built in
            // the field above.
            search_high_light.encodeWithTag(writer, 13, value.search_high_light);
            ProtoAdapter.INT32.encodeWithTag(writer, 14, value.main_index);
            NovelQualityInfoType.ADAPTER.encodeWithTag(writer, 18, value.quality_type);
            ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.show_book_sub_abstract);
            PictureData.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.pictures);
            // Each nested cell is written under its own tag 21 with a length prefix, which is
            // where that cell's encodedSize is used.
            CellViewData.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.sub_cells);
            CategoryItem.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.categories);
            ApiBookInfo.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.books);
            ProtoAdapter.INT32.encodeWithTag(writer, 24, value.show_more_limit);
            HotSearchData.ADAPTER.asRepeated().encodeWithTag(writer, 25, value.hot_search_word);
            NovelBookAlbumAlgoType.ADAPTER.encodeWithTag(writer, 26, value.algo);
            ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.has_more);
            ProtoAdapter.INT32.encodeWithTag(writer, 28, value.next_offset);
            ProtoAdapter.STRING.encodeWithTag(writer, 29, value.cid);
            ProtoAdapter.STRING.encodeWithTag(writer, 30, value.recommend_description);
            DimItem.ADAPTER.asRepeated().encodeWithTag(writer, 31, value.dims);
            // hot_category_ids is written packed: one tag 32 and a length, then every value as a
            // varint, which is smaller than one tag per value for long lists.
            ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 32, value.hot_category_ids);
            CategoryFilterRule.ADAPTER.asRepeated().encodeWithTag(writer, 33, value.category_filters);
            ProtoAdapter.STRING.encodeWithTag(writer, 34, value.english_name);
            CellStyle.ADAPTER.encodeWithTag(writer, 35, value.cell_style);
            ProtoAdapter.INT32.encodeWithTag(writer, 36, value.next_num);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 37, value.admin_config_data);
            ProtoAdapter.INT64.encodeWithTag(writer, 38, value.channel_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 39, value.select_category_dim);
            ProtoAdapter.STRING.encodeWithTag(writer, 40, value.select_category_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 41, value.category_channel_id);
            Component.ADAPTER.encodeWithTag(writer, 42, value.sub_item_config);
            ProtoAdapter.STRING.encodeWithTag(writer, 43, value.category_group_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 44, value.sub_title);
            ProtoAdapter.STRING.encodeWithTag(writer, 45, value.button_text);
            TagData.ADAPTER.asRepeated().encodeWithTag(writer, 46, value.tags);
            ProtoAdapter.STRING.encodeWithTag(writer, 47, value.recommend_reason);
            Post.ADAPTER.asRepeated().encodeWithTag(writer, 48, value.post_list);
            ProtoAdapter.STRING.encodeWithTag(writer, 49, value.fetch_debug_score);
            ProtoAdapter.BOOL.encodeWithTag(writer, 50, value.show_category_setting);
            CellType.ADAPTER.encodeWithTag(writer, 51, value.cell_type);
            ProtoAdapter.INT64.encodeWithTag(writer, 52, value.show_num);
            ProtoAdapter.INT64.encodeWithTag(writer, 53, value.sec_show_num);
            PostGroup.ADAPTER.asRepeated().encodeWithTag(writer, 54, value.post_group_list);
            LynxConfig.ADAPTER.encodeWithTag(writer, 55, value.lynx_config);
            VideoData.ADAPTER.asRepeated().encodeWithTag(writer, 56, value.video_data);
            ProtoAdapter.INT32.encodeWithTag(writer, 57, value.start_offset);
            TaskInfo.ADAPTER.encodeWithTag(writer, 58, value.task_info);
            ProtoAdapter.INT64.encodeWithTag(writer, 59, value.inner_channel_id);
            ProtoAdapter.BOOL.encodeWithTag(writer, 60, value.need_record_filter);
            SurveyInfoStruct.ADAPTER.encodeWithTag(writer, 61, value.survey_info);
            ApiBookInfo.ADAPTER.asRepeated().encodeWithTag(writer, 62, value.short_play_list);
            BookPageType.ADAPTER.encodeWithTag(writer, 63, value.book_page_type);
            // Unknown fields go after all known ones, even if they sat between known tags in the
            // input; their bytes are neither parsed nor checked.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads one message's tags until the reader reports its end, feeding each value into a
         * fresh Builder. Known tags fill fields, the rest are kept as unknown fields, and build()
         * then freezes the collections.
         */
        @Override
        public CellViewData decode(ProtoReader reader) throws IOException {
            // The Builder constructor starts every collection empty and mutable, which the
            // repeated cases below need for add and putAll.
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessageAndGetUnknownFields
            // after the loop, which closes this message's scope in the reader.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes, so the loop stops there even
            // when more data follows for an enclosing message.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Singular fields overwrite: if tag 1 appears twice, first "a" and then "b",
                    // id ends as "b".
                    case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
                    // Enum cases catch EnumConstantNotFoundException, so a number the enum does
                    // not define leaves the field null instead of failing the whole decode.
                    case 2:
                        try {
                            builder.show_type(NovelShowType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // The raw number is re-added as a VARINT unknown field under the same
                            // tag, so encode writes it back; an unknown show_type of 99, for
                            // example, is written again as tag 2 with value 99.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 3: builder.name(ProtoAdapter.STRING.decode(reader)); break;
                    case 4:
                        try {
                            builder.operation_type(NovelCellOperationType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    // The field stays null if tag 5 never appears, so null, false and true are
                    // three distinct outcomes of decoding.
                    case 5: builder.use_recommend(ProtoAdapter.BOOL.decode(reader)); break;
                    case 7: builder.url(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.back_color(ProtoAdapter.STRING.decode(reader)); break;
                    case 9: builder.attach_picture(ProtoAdapter.STRING.decode(reader)); break;
                    case 10: builder.alias(ProtoAdapter.STRING.decode(reader)); break;
                    case 11: builder.book_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 12: builder.seach_result_id(ProtoAdapter.STRING.decode(reader)); break;
                    // Each tag 13 record decodes to a one-entry map that putAll merges in; when
                    // the same key arrives twice, the later record's value replaces the earlier
                    // one.
                    case 13: builder.search_high_light.putAll(search_high_light.decode(reader)); break;
                    case 14: builder.main_index(ProtoAdapter.INT32.decode(reader)); break;
                    case 18:
                        try {
                            builder.quality_type(NovelQualityInfoType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 19: builder.show_book_sub_abstract(ProtoAdapter.BOOL.decode(reader)); break;
                    // Repeated message fields append one element per record in input order;
                    // records of one list may be interleaved with other tags and still gather into
                    // the same list.
                    case 20: builder.pictures.add(PictureData.ADAPTER.decode(reader)); break;
                    // Decodes a nested cell with this same method, inside that element's length
                    // prefix.
                    case 21: builder.sub_cells.add(CellViewData.ADAPTER.decode(reader)); break;
                    case 22: builder.categories.add(CategoryItem.ADAPTER.decode(reader)); break;
                    case 23: builder.books.add(ApiBookInfo.ADAPTER.decode(reader)); break;
                    case 24: builder.show_more_limit(ProtoAdapter.INT32.decode(reader)); break;
                    case 25: builder.hot_search_word.add(HotSearchData.ADAPTER.decode(reader)); break;
                    case 26:
                        try {
                            builder.algo(NovelBookAlbumAlgoType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 27: builder.has_more(ProtoAdapter.BOOL.decode(reader)); break;
                    case 28: builder.next_offset(ProtoAdapter.INT32.decode(reader)); break;
                    case 29: builder.cid(ProtoAdapter.STRING.decode(reader)); break;
                    case 30: builder.recommend_description(ProtoAdapter.STRING.decode(reader)); break;
                    case 31: builder.dims.add(DimItem.ADAPTER.decode(reader)); break;
                    // Adds one value per tag the reader returns; the reader handles whether tag 32
                    // came packed or unpacked, and every value ends up in the same list.
                    case 32: builder.hot_category_ids.add(ProtoAdapter.INT64.decode(reader)); break;
                    case 33: builder.category_filters.add(CategoryFilterRule.ADAPTER.decode(reader)); break;
                    case 34: builder.english_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 35:
                        try {
                            builder.cell_style(CellStyle.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 36: builder.next_num(ProtoAdapter.INT32.decode(reader)); break;
                    case 37: builder.admin_config_data.add(ProtoAdapter.STRING.decode(reader)); break;
                    case 38: builder.channel_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 39: builder.select_category_dim(ProtoAdapter.STRING.decode(reader)); break;
                    case 40: builder.select_category_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 41: builder.category_channel_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 42: builder.sub_item_config(Component.ADAPTER.decode(reader)); break;
                    case 43: builder.category_group_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 44: builder.sub_title(ProtoAdapter.STRING.decode(reader)); break;
                    case 45: builder.button_text(ProtoAdapter.STRING.decode(reader)); break;
                    case 46: builder.tags.add(TagData.ADAPTER.decode(reader)); break;
                    case 47: builder.recommend_reason(ProtoAdapter.STRING.decode(reader)); break;
                    case 48: builder.post_list.add(Post.ADAPTER.decode(reader)); break;
                    case 49: builder.fetch_debug_score(ProtoAdapter.STRING.decode(reader)); break;
                    case 50: builder.show_category_setting(ProtoAdapter.BOOL.decode(reader)); break;
                    case 51:
                        try {
                            builder.cell_type(CellType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 52: builder.show_num(ProtoAdapter.INT64.decode(reader)); break;
                    case 53: builder.sec_show_num(ProtoAdapter.INT64.decode(reader)); break;
                    case 54: builder.post_group_list.add(PostGroup.ADAPTER.decode(reader)); break;
                    case 55: builder.lynx_config(LynxConfig.ADAPTER.decode(reader)); break;
                    case 56: builder.video_data.add(VideoData.ADAPTER.decode(reader)); break;
                    case 57: builder.start_offset(ProtoAdapter.INT32.decode(reader)); break;
                    case 58: builder.task_info(TaskInfo.ADAPTER.decode(reader)); break;
                    case 59: builder.inner_channel_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 60: builder.need_record_filter(ProtoAdapter.BOOL.decode(reader)); break;
                    case 61: builder.survey_info(SurveyInfoStruct.ADAPTER.decode(reader)); break;
                    case 62: builder.short_play_list.add(ApiBookInfo.ADAPTER.decode(reader)); break;
                    case 63:
                        try {
                            builder.book_page_type(BookPageType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    // Any other tag, including 6 and 15 to 17, is read and held by the reader so
                    // it can be returned as unknown fields at the end.
                    default: reader.readUnknownField(tag);
                }
            }
            // Attaches the held unknown tags, alongside any enum numbers added above, to the
            // builder before build().
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // build() freezes the lists and map, so a decoded cell can only be changed through
            // newBuilder and a fresh build.
            return builder.build();
        }

        /**
         * Returns a copy with every nested message redacted by its own adapter and all unknown
         * fields dropped. The string, number, bool and enum fields of this cell pass through
         * unchanged, as do admin_config_data and hot_category_ids.
         */
        @Override
        public CellViewData redact(CellViewData value) {
            // newBuilder gives mutable collection copies, so redactElements can replace elements
            // in place without touching value.
            Builder builder = value.newBuilder();
            // For the map, each SearchHighlightItem value is replaced by its redacted form while
            // the keys stay as they are.
            Internal.redactElements(builder.search_high_light, SearchHighlightItem.ADAPTER);
            Internal.redactElements(builder.pictures, PictureData.ADAPTER);
            // Redacting sub_cells runs this same method on each nested cell, so unknown fields are
            // dropped at every depth.
            Internal.redactElements(builder.sub_cells, CellViewData.ADAPTER);
            Internal.redactElements(builder.categories, CategoryItem.ADAPTER);
            Internal.redactElements(builder.books, ApiBookInfo.ADAPTER);
            Internal.redactElements(builder.hot_search_word, HotSearchData.ADAPTER);
            Internal.redactElements(builder.dims, DimItem.ADAPTER);
            Internal.redactElements(builder.category_filters, CategoryFilterRule.ADAPTER);
            // Singular nested messages are null when absent, so each is checked before redacting;
            // lists need no check because they are never null.
            if (builder.sub_item_config != null) builder.sub_item_config = Component.ADAPTER.redact(builder.sub_item_config);
            Internal.redactElements(builder.tags, TagData.ADAPTER);
            Internal.redactElements(builder.post_list, Post.ADAPTER);
            Internal.redactElements(builder.post_group_list, PostGroup.ADAPTER);
            if (builder.lynx_config != null) builder.lynx_config = LynxConfig.ADAPTER.redact(builder.lynx_config);
            Internal.redactElements(builder.video_data, VideoData.ADAPTER);
            if (builder.task_info != null) builder.task_info = TaskInfo.ADAPTER.redact(builder.task_info);
            if (builder.survey_info != null) builder.survey_info = SurveyInfoStruct.ADAPTER.redact(builder.survey_info);
            Internal.redactElements(builder.short_play_list, ApiBookInfo.ADAPTER);
            // Unknown fields hold bytes this adapter cannot inspect, so redaction removes them
            // instead of passing them through.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder for a CellViewData under construction, filled field by field through the
     * chained setters, by decode, or by newBuilder. Fields are public, so code can also assign
     * them directly and skip the element checks the collection setters make; build() still refuses
     * null collections or elements when it copies them.
     */
    public static final class Builder extends Message.Builder<CellViewData, Builder> {
        public String id;

        public NovelShowType show_type;

        public String name;

        public NovelCellOperationType operation_type;

        public Boolean use_recommend;

        public String url;

        public String back_color;

        public String attach_picture;

        public String alias;

        public String book_id;

        public String seach_result_id;

        /**
         * Collections start empty in the constructor and may be replaced by the setters below,
         * which keep the passed object itself rather than a copy.
         */
        public Map<String, SearchHighlightItem> search_high_light;

        public Integer main_index;

        public NovelQualityInfoType quality_type;

        public Boolean show_book_sub_abstract;

        public List<PictureData> pictures;

        public List<CellViewData> sub_cells;

        public List<CategoryItem> categories;

        public List<ApiBookInfo> books;

        public Integer show_more_limit;

        public List<HotSearchData> hot_search_word;

        public NovelBookAlbumAlgoType algo;

        public Boolean has_more;

        public Integer next_offset;

        public String cid;

        public String recommend_description;

        public List<DimItem> dims;

        public List<Long> hot_category_ids;

        public List<CategoryFilterRule> category_filters;

        public String english_name;

        public CellStyle cell_style;

        public Integer next_num;

        public List<String> admin_config_data;

        public Long channel_id;

        public String select_category_dim;

        public String select_category_id;

        public Long category_channel_id;

        public Component sub_item_config;

        public String category_group_id;

        public String sub_title;

        public String button_text;

        public List<TagData> tags;

        public String recommend_reason;

        public List<Post> post_list;

        public String fetch_debug_score;

        public Boolean show_category_setting;

        public CellType cell_type;

        public Long show_num;

        public Long sec_show_num;

        public List<PostGroup> post_group_list;

        public LynxConfig lynx_config;

        public List<VideoData> video_data;

        public Integer start_offset;

        public TaskInfo task_info;

        public Long inner_channel_id;

        public Boolean need_record_filter;

        public SurveyInfoStruct survey_info;

        public List<ApiBookInfo> short_play_list;

        public BookPageType book_page_type;

        /**
         * Starts every collection empty and mutable, so decode can add to them directly and
         * build() finds none null.
         */
        public Builder() {
            this.search_high_light = Internal.newMutableMap();
            this.pictures = Internal.newMutableList();
            this.sub_cells = Internal.newMutableList();
            this.categories = Internal.newMutableList();
            this.books = Internal.newMutableList();
            this.hot_search_word = Internal.newMutableList();
            this.dims = Internal.newMutableList();
            this.hot_category_ids = Internal.newMutableList();
            this.category_filters = Internal.newMutableList();
            this.admin_config_data = Internal.newMutableList();
            this.tags = Internal.newMutableList();
            this.post_list = Internal.newMutableList();
            this.post_group_list = Internal.newMutableList();
            this.video_data = Internal.newMutableList();
            this.short_play_list = Internal.newMutableList();
        }

        /**
         * 统一唯一id
         */
        public Builder id(String id) {
            // Scalar setters store the value as given, null included, so passing null clears a
            // field that was set before.
            this.id = id;
            return this;
        }

        /**
         * 卡片类型
         */
        public Builder show_type(NovelShowType show_type) {
            this.show_type = show_type;
            return this;
        }

        /**
         * 主标题
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * 操作类型
         */
        public Builder operation_type(NovelCellOperationType operation_type) {
            this.operation_type = operation_type;
            return this;
        }

        /**
         * 是否使用推荐
         */
        public Builder use_recommend(Boolean use_recommend) {
            this.use_recommend = use_recommend;
            return this;
        }

        /**
         * 操作链接
         */
        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * 背景色
         */
        public Builder back_color(String back_color) {
            this.back_color = back_color;
            return this;
        }

        /**
         * 卡片挂件
         */
        public Builder attach_picture(String attach_picture) {
            this.attach_picture = attach_picture;
            return this;
        }

        /**
         * 别名
         */
        public Builder alias(String alias) {
            this.alias = alias;
            return this;
        }

        /**
         * 书籍id
         */
        public Builder book_id(String book_id) {
            this.book_id = book_id;
            return this;
        }

        /**
         * 搜索场景关联result_id
         */
        public Builder seach_result_id(String seach_result_id) {
            this.seach_result_id = seach_result_id;
            return this;
        }

        /**
         * 搜索高亮词
         */
        public Builder search_high_light(Map<String, SearchHighlightItem> search_high_light) {
            // checkElementsNotNull throws NullPointerException for a null key or value. The map is
            // then kept by reference, so changes the caller makes to it before build() show up in
            // the built cell, and none made after.
            Internal.checkElementsNotNull(search_high_light);
            this.search_high_light = search_high_light;
            return this;
        }

        /**
         * Any int is accepted, negative included; no range is checked against pictures, books or
         * sub_cells.
         */
        public Builder main_index(Integer main_index) {
            this.main_index = main_index;
            return this;
        }

        public Builder quality_type(NovelQualityInfoType quality_type) {
            this.quality_type = quality_type;
            return this;
        }

        /**
         * 是否显示简介
         */
        public Builder show_book_sub_abstract(Boolean show_book_sub_abstract) {
            this.show_book_sub_abstract = show_book_sub_abstract;
            return this;
        }

        public Builder pictures(List<PictureData> pictures) {
            // Keeps the caller's list itself after checking its elements, so a later pictures.add
            // on this builder writes into that list, and fails if that list is unmodifiable.
            Internal.checkElementsNotNull(pictures);
            this.pictures = pictures;
            return this;
        }

        public Builder sub_cells(List<CellViewData> sub_cells) {
            // Each nested cell is already built and its collections frozen; to change one, take
            // its newBuilder, build again and put the result in this list.
            Internal.checkElementsNotNull(sub_cells);
            this.sub_cells = sub_cells;
            return this;
        }

        public Builder categories(List<CategoryItem> categories) {
            Internal.checkElementsNotNull(categories);
            this.categories = categories;
            return this;
        }

        public Builder books(List<ApiBookInfo> books) {
            Internal.checkElementsNotNull(books);
            this.books = books;
            return this;
        }

        public Builder show_more_limit(Integer show_more_limit) {
            this.show_more_limit = show_more_limit;
            return this;
        }

        /**
         * 热搜数据集合
         */
        public Builder hot_search_word(List<HotSearchData> hot_search_word) {
            Internal.checkElementsNotNull(hot_search_word);
            this.hot_search_word = hot_search_word;
            return this;
        }

        public Builder algo(NovelBookAlbumAlgoType algo) {
            this.algo = algo;
            return this;
        }

        /**
         * 是否有更多数据，用于标识当前模块是否有分页
         */
        public Builder has_more(Boolean has_more) {
            // Set independently of next_offset; nothing here requires next_offset to be set when
            // has_more is true.
            this.has_more = has_more;
            return this;
        }

        /**
         * 下一批分页请求的偏移offset
         */
        public Builder next_offset(Integer next_offset) {
            this.next_offset = next_offset;
            return this;
        }

        public Builder cid(String cid) {
            this.cid = cid;
            return this;
        }

        /**
         * 文案
         */
        public Builder recommend_description(String recommend_description) {
            this.recommend_description = recommend_description;
            return this;
        }

        public Builder dims(List<DimItem> dims) {
            Internal.checkElementsNotNull(dims);
            this.dims = dims;
            return this;
        }

        /**
         * 热门分类ID列表
         */
        public Builder hot_category_ids(List<Long> hot_category_ids) {
            // Elements are boxed Longs and may not be null; encode writes this list packed under
            // tag 32.
            Internal.checkElementsNotNull(hot_category_ids);
            this.hot_category_ids = hot_category_ids;
            return this;
        }

        /**
         * 需要做参数过滤的分类规则
         */
        public Builder category_filters(List<CategoryFilterRule> category_filters) {
            Internal.checkElementsNotNull(category_filters);
            this.category_filters = category_filters;
            return this;
        }

        /**
         * english_name 英文名
         */
        public Builder english_name(String english_name) {
            this.english_name = english_name;
            return this;
        }

        /**
         * 样式
         */
        public Builder cell_style(CellStyle cell_style) {
            this.cell_style = cell_style;
            return this;
        }

        public Builder next_num(Integer next_num) {
            this.next_num = next_num;
            return this;
        }

        public Builder admin_config_data(List<String> admin_config_data) {
            Internal.checkElementsNotNull(admin_config_data);
            this.admin_config_data = admin_config_data;
            return this;
        }

        public Builder channel_id(Long channel_id) {
            this.channel_id = channel_id;
            return this;
        }

        public Builder select_category_dim(String select_category_dim) {
            this.select_category_dim = select_category_dim;
            return this;
        }

        public Builder select_category_id(String select_category_id) {
            this.select_category_id = select_category_id;
            return this;
        }

        /**
         * 分类ID
         */
        public Builder category_channel_id(Long category_channel_id) {
            this.category_channel_id = category_channel_id;
            return this;
        }

        /**
         * sub_cell 每个子item的样式
         */
        public Builder sub_item_config(Component sub_item_config) {
            // Replaces any earlier value outright; there is no merge with a previous
            // sub_item_config.
            this.sub_item_config = sub_item_config;
            return this;
        }

        /**
         * category_group id
         */
        public Builder category_group_id(String category_group_id) {
            this.category_group_id = category_group_id;
            return this;
        }

        /**
         * 副标题
         */
        public Builder sub_title(String sub_title) {
            this.sub_title = sub_title;
            return this;
        }

        /**
         * 按钮文案
         */
        public Builder button_text(String button_text) {
            this.button_text = button_text;
            return this;
        }

        /**
         * tags标签
         */
        public Builder tags(List<TagData> tags) {
            Internal.checkElementsNotNull(tags);
            this.tags = tags;
            return this;
        }

        public Builder recommend_reason(String recommend_reason) {
            this.recommend_reason = recommend_reason;
            return this;
        }

        public Builder post_list(List<Post> post_list) {
            Internal.checkElementsNotNull(post_list);
            this.post_list = post_list;
            return this;
        }

        /**
         * 调试信息
         */
        public Builder fetch_debug_score(String fetch_debug_score) {
            this.fetch_debug_score = fetch_debug_score;
            return this;
        }

        public Builder show_category_setting(Boolean show_category_setting) {
            this.show_category_setting = show_category_setting;
            return this;
        }

        public Builder cell_type(CellType cell_type) {
            this.cell_type = cell_type;
            return this;
        }

        public Builder show_num(Long show_num) {
            this.show_num = show_num;
            return this;
        }

        public Builder sec_show_num(Long sec_show_num) {
            this.sec_show_num = sec_show_num;
            return this;
        }

        public Builder post_group_list(List<PostGroup> post_group_list) {
            Internal.checkElementsNotNull(post_group_list);
            this.post_group_list = post_group_list;
            return this;
        }

        public Builder lynx_config(LynxConfig lynx_config) {
            this.lynx_config = lynx_config;
            return this;
        }

        /**
         * 视频数据
         */
        public Builder video_data(List<VideoData> video_data) {
            Internal.checkElementsNotNull(video_data);
            this.video_data = video_data;
            return this;
        }

        public Builder start_offset(Integer start_offset) {
            this.start_offset = start_offset;
            return this;
        }

        /**
         * 任务信息
         */
        public Builder task_info(TaskInfo task_info) {
            this.task_info = task_info;
            return this;
        }

        /**
         * 内部channel号
         */
        public Builder inner_channel_id(Long inner_channel_id) {
            this.inner_channel_id = inner_channel_id;
            return this;
        }

        public Builder need_record_filter(Boolean need_record_filter) {
            this.need_record_filter = need_record_filter;
            return this;
        }

        public Builder survey_info(SurveyInfoStruct survey_info) {
            this.survey_info = survey_info;
            return this;
        }

        /**
         * 短剧数据结构
         */
        public Builder short_play_list(List<ApiBookInfo> short_play_list) {
            // Takes ApiBookInfo elements like books; the two stay apart only by setter, since each
            // is written under its own tag.
            Internal.checkElementsNotNull(short_play_list);
            this.short_play_list = short_play_list;
            return this;
        }

        public Builder book_page_type(BookPageType book_page_type) {
            this.book_page_type = book_page_type;
            return this;
        }

        @Override
        public CellViewData build() {
            // Passes this builder and the unknown fields collected so far to the constructor;
            // because the constructor copies the collections, later edits here do not change the
            // cell already built.
            return new CellViewData(this, super.buildUnknownFields());
        }
    }
}
