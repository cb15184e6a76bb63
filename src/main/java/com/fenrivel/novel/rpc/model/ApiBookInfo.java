package com.fenrivel.novel.rpc.model;

import b.app.rpc.field.FieldTypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ApiBookInfo implements Serializable {
    private static Class fieldTypeClassRef = FieldTypeHolder.class;
    private static final long serialVersionUID = 0;
    @b_2("age_gate")
    public String pelneFen;
    @b_2("alias_name")
    public String aliasName;
    public String author;
    @b_2("author_id")
    public String authorId;
    @b_2("back_color")
    public String backColor;
    @b_2("book_icon")
    public String bookIcon;
    @b_2("book_status")
    public String bookStatus;
    @b_2("book_type")
    public String bookType;
    @b_2("category_info")
    public String categoryInfo;
    @b_2("category_rank")
    public String categoryRank;
    @b_2("category_schema")
    public String categorySchema;
    @b_2("category_v2_ids")
    public String categoryV2Ids;
    @b_2("channel_id")
    public String channelId;
    @b_2("chapter_item_id_list")
    public List<String> chapterItemIdList;
    @b_2("chapter_number")
    public String chapterNumber;
    @b_2("chapter_sort_order")
    public String chapterSortOrder;
    @b_2("collect_num")
    public String collectNum;
    @b_2("color_dominate")
    public String colorDominate;
    @b_2("comic_show_type")
    public String comicShowType;
    @b_2("copyright_info")
    public String copyrightInfo;
    @b_2("cover_stat_infos")
    public List<StatData> coverStatInfos;
    @b_2("create_time")
    public String createTime;
    @b_2("creation_status")
    public String creationStatus;
    public String exclusive;
    @b_2("featured_tag")
    public FeaturedTagType featuredTag;
    @b_2("filtered_by_age_gate")
    public String filteredByPelneFen;
    @b_2("first_chapter_content")
    public String firstChapterContent;
    @b_2("first_chapter_group_id")
    public String firstChapterGroupId;
    @b_2("first_chapter_item_id")
    public String firstChapterItemId;
    @b_2("first_chapter_title")
    public String firstChapterTitle;
    public String gender;
    public String genre;
    @b_2("genre_type")
    public String genreType;
    /**
     * The field is named id but annotated "book_id", so searching for bookId will not find it.
     */
    @b_2("book_id")
    public String id;
    @b_2("in_listen_bookshelf")
    public String inListenBookshelf;
    /**
     * Spelled inbookshelf, unlike inListenBookshelf above, so use the exact identifier.
     */
    @b_2("in_bookshelf")
    public String inbookshelf;
    @b_2("is_ebook")
    public String isEbook;
    public String language;
    @b_2("last_chapter_first_pass_time")
    public String lastChapterFirstPassTime;
    @b_2("last_chapter_group_id")
    public String lastChapterGroupId;
    @b_2("last_chapter_index")
    public String lastChapterIndex;
    @b_2("last_chapter_item_id")
    public String lastChapterItemId;
    @b_2("last_chapter_title")
    public String lastChapterTitle;
    @b_2("last_chapter_update_time")
    public String lastChapterUpdateTime;
    @b_2("last_publish_time")
    public String lastPublishTime;
    @b_2("last_tts_chapter_index")
    public String lastTtsChapterIndex;
    @b_2("latest_listen_item_id")
    public String latestListenItemId;
    @b_2("latest_read_item_id")
    public String latestReadItemId;
    @b_2("listen_bookshelf_name")
    public String listenBookshelfName;
    /**
     * abstract is a Java keyword and cannot be a field name, so the field carries an m prefix and
     * the annotation keeps "abstract".
     */
    @b_2("abstract")
    public String mAbstract;
    @b_2("media_id")
    public String mediaId;
    /**
     * Annotated "book_name" but named name.
     */
    @b_2("book_name")
    public String name;
    @b_2("novel_text_type")
    public String novelTextType;
    public String platform;
    @b_2("play_num")
    public String playNum;
    @b_2("publish_frequency")
    public String publishFrequency;
    @b_2("read_count")
    public String readCount;
    @b_2("read_progress")
    public String readProgress;
    @b_2("reader_uv_history")
    public String readerUvHistory;
    @b_2("recommend_group_id")
    public String recommendGroupId;
    @b_2("recommend_info")
    public String recommendInfo;
    @b_2("related_audio_bookids")
    public String relatedAudioBookids;
    /**
     * relatedAudioInfos and relatedNovelInfo hold nested ApiBookInfo objects, so code that walks
     * them recurses into this same type.
     */
    @b_2("related_audio_infos")
    public List<ApiBookInfo> relatedAudioInfos;
    @b_2("related_novel_bookid")
    public String relatedNovelBookid;
    @b_2("related_novel_info")
    public ApiBookInfo relatedNovelInfo;
    public String role;
    public String score;
    @b_2("search_num")
    public String searchNum;
    @b_2("search_result_id")
    public String searchResultId;
    @b_2("second_chapter_item_id")
    public String secondChapterItemId;
    @b_2("serial_count")
    public String serialCount;
    @b_2("shelf_cnt_history")
    public String shelfCntHistory;
    @b_2("show_creation_status")
    public String showCreationStatus;
    @b_2("show_creation_status_v2")
    public String showCreationStatusV2;
    public String source;
    /**
     * statInfos is a list of plain Strings, while statInfosV2 holds StatData. They are separate
     * fields with different element types.
     */
    @b_2("stat_infos")
    public List<String> statInfos;
    @b_2("stat_infos_v2")
    public List<StatData> statInfosV2;
    @b_2("stat_rank_desc")
    public String statRankDesc;
    @b_2("sub_abstract")
    public String subAbstract;
    @b_2("sub_genre")
    public String subGenre;
    @b_2("subscribe_num")
    public String subscribeNum;
    @b_2("thumb_pic")
    public String thumbPic;
    @b_2("thumb_url")
    public String thumbUrl;
    @b_2("total_price")
    public String totalPrice;
    @b_2("tts_availability")
    public String ttsAvailability;
    @b_2("tts_status")
    public String ttsStatus;
    public String type;
    @b_2("update_status")
    public String updateStatus;
    @b_2("visibility_age_gate")
    public String visibilityPelneFen;
    /**
     * webInfos is a single String, while webInfosV2 is a list of StatData.
     */
    @b_2("web_infos")
    public String webInfos;
    @b_2("web_infos_v2")
    public List<StatData> webInfosV2;
    @b_2("word_number")
    public String wordNumber;

    public ApiBookInfo() {
    }
}
