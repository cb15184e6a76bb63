/*
 * Describes a book as returned to the client. Almost every value is held as a String, including
 * counts, flags, times and indexes, and callers must parse these themselves. A few fields are
 * lists or nested objects, and relatedAudioInfos and relatedNovelInfo hold further ApiBookInfo
 * instances, so one book can carry full descriptions of related books. Gson binds each field
 * through its annotation, and several Java names differ from their JSON keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ApiBookInfo implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0;
    /**
     * The JSON key "age_gate" lands in pelneFen, and the same stem appears in filteredByPelneFen
     * and visibilityPelneFen. Search by JSON key, not by Java name.
     */
    @SerializedName("age_gate")
    public String pelneFen;
    @SerializedName("alias_name")
    public String aliasName;
    public String author;
    @SerializedName("author_id")
    public String authorId;
    @SerializedName("back_color")
    public String backColor;
    @SerializedName("book_icon")
    public String bookIcon;
    @SerializedName("book_status")
    public String bookStatus;
    @SerializedName("book_type")
    public String bookType;
    @SerializedName("category_info")
    public String categoryInfo;
    @SerializedName("category_rank")
    public String categoryRank;
    @SerializedName("category_schema")
    public String categorySchema;
    @SerializedName("category_v2_ids")
    public String categoryV2Ids;
    @SerializedName("channel_id")
    public String channelId;
    /**
     * This is one of the few list fields; each item id stays a String.
     */
    @SerializedName("chapter_item_id_list")
    public List<String> chapterItemIdList;
    /**
     * Numbers like this one are held as Strings. Gson also accepts a JSON number here and keeps
     * its text, so "120" and 120 both read as "120".
     */
    @SerializedName("chapter_number")
    public String chapterNumber;
    @SerializedName("chapter_sort_order")
    public String chapterSortOrder;
    @SerializedName("collect_num")
    public String collectNum;
    @SerializedName("color_dominate")
    public String colorDominate;
    @SerializedName("comic_show_type")
    public String comicShowType;
    @SerializedName("copyright_info")
    public String copyrightInfo;
    /**
     * Unlike statInfos, which holds plain Strings, this list holds StatData objects, as do
     * statInfosV2 and webInfosV2.
     */
    @SerializedName("cover_stat_infos")
    public List<StatData> coverStatInfos;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("creation_status")
    public String creationStatus;
    public String exclusive;
    /**
     * This is the only enum field. A value Gson cannot match to a FeaturedTagType constant reads
     * as null.
     */
    @SerializedName("featured_tag")
    public FeaturedTagType featuredTag;
    @SerializedName("filtered_by_age_gate")
    public String filteredByPelneFen;
    @SerializedName("first_chapter_content")
    public String firstChapterContent;
    @SerializedName("first_chapter_group_id")
    public String firstChapterGroupId;
    @SerializedName("first_chapter_item_id")
    public String firstChapterItemId;
    @SerializedName("first_chapter_title")
    public String firstChapterTitle;
    public String gender;
    public String genre;
    @SerializedName("genre_type")
    public String genreType;
    /**
     * The book id goes into id and the book name into name, not into bookId or bookName.
     */
    @SerializedName("book_id")
    public String id;
    @SerializedName("in_listen_bookshelf")
    public String inListenBookshelf;
    @SerializedName("in_bookshelf")
    public String inbookshelf;
    @SerializedName("is_ebook")
    public String isEbook;
    public String language;
    @SerializedName("last_chapter_first_pass_time")
    public String lastChapterFirstPassTime;
    @SerializedName("last_chapter_group_id")
    public String lastChapterGroupId;
    @SerializedName("last_chapter_index")
    public String lastChapterIndex;
    @SerializedName("last_chapter_item_id")
    public String lastChapterItemId;
    @SerializedName("last_chapter_title")
    public String lastChapterTitle;
    @SerializedName("last_chapter_update_time")
    public String lastChapterUpdateTime;
    @SerializedName("last_publish_time")
    public String lastPublishTime;
    @SerializedName("last_tts_chapter_index")
    public String lastTtsChapterIndex;
    @SerializedName("latest_listen_item_id")
    public String latestListenItemId;
    @SerializedName("latest_read_item_id")
    public String latestReadItemId;
    @SerializedName("listen_bookshelf_name")
    public String listenBookshelfName;
    /**
     * "abstract" is a Java keyword, so the field cannot take that name and is called mAbstract.
     */
    @SerializedName("abstract")
    public String mAbstract;
    @SerializedName("media_id")
    public String mediaId;
    @SerializedName("book_name")
    public String name;
    @SerializedName("novel_text_type")
    public String novelTextType;
    public String platform;
    @SerializedName("play_num")
    public String playNum;
    @SerializedName("publish_frequency")
    public String publishFrequency;
    @SerializedName("read_count")
    public String readCount;
    @SerializedName("read_progress")
    public String readProgress;
    @SerializedName("reader_uv_history")
    public String readerUvHistory;
    @SerializedName("recommend_group_id")
    public String recommendGroupId;
    @SerializedName("recommend_info")
    public String recommendInfo;
    @SerializedName("related_audio_bookids")
    public String relatedAudioBookids;
    /**
     * Nested books are full ApiBookInfo objects that may hold related books of their own. Code
     * walking these fields must stop at nulls and must not assume a fixed depth.
     */
    @SerializedName("related_audio_infos")
    public List<ApiBookInfo> relatedAudioInfos;
    @SerializedName("related_novel_bookid")
    public String relatedNovelBookid;
    @SerializedName("related_novel_info")
    public ApiBookInfo relatedNovelInfo;
    public String role;
    public String score;
    @SerializedName("search_num")
    public String searchNum;
    @SerializedName("search_result_id")
    public String searchResultId;
    @SerializedName("second_chapter_item_id")
    public String secondChapterItemId;
    @SerializedName("serial_count")
    public String serialCount;
    @SerializedName("shelf_cnt_history")
    public String shelfCntHistory;
    @SerializedName("show_creation_status")
    public String showCreationStatus;
    @SerializedName("show_creation_status_v2")
    public String showCreationStatusV2;
    public String source;
    /**
     * Paired fields sit side by side: statInfos as Strings next to statInfosV2 as StatData, and
     * webInfos as one String next to webInfosV2 as a list. Either member of a pair may be null.
     */
    @SerializedName("stat_infos")
    public List<String> statInfos;
    @SerializedName("stat_infos_v2")
    public List<StatData> statInfosV2;
    @SerializedName("stat_rank_desc")
    public String statRankDesc;
    @SerializedName("sub_abstract")
    public String subAbstract;
    @SerializedName("sub_genre")
    public String subGenre;
    @SerializedName("subscribe_num")
    public String subscribeNum;
    @SerializedName("thumb_pic")
    public String thumbPic;
    @SerializedName("thumb_url")
    public String thumbUrl;
    /**
     * Prices and other amounts are Strings too. Arithmetic needs parsing, and a null or empty
     * value must be handled first.
     */
    @SerializedName("total_price")
    public String totalPrice;
    @SerializedName("tts_availability")
    public String ttsAvailability;
    @SerializedName("tts_status")
    public String ttsStatus;
    public String type;
    @SerializedName("update_status")
    public String updateStatus;
    @SerializedName("visibility_age_gate")
    public String visibilityPelneFen;
    @SerializedName("web_infos")
    public String webInfos;
    @SerializedName("web_infos_v2")
    public List<StatData> webInfosV2;
    @SerializedName("word_number")
    public String wordNumber;

    public ApiBookInfo() {
    }
}
