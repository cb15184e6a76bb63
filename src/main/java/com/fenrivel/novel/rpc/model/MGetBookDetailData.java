/*
 * Detail for one book in a batch response: book info, reader count and avatars, score, first item
 * content as text or comic, TTS availability, post data, encrypted author id and a button
 * subtitle.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MGetBookDetailData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("book_info")
    public ApiBookInfo bookInfo;
    /**
     * The reader count and book_score arrive as strings, not numbers, so they have to be parsed
     * before any arithmetic.
     */
    @SerializedName("reading_user_num")
    public String readingUserNum;
    @SerializedName("reading_user_avatars")
    public List<String> readingUserAvatars;
    @SerializedName("book_score")
    public String bookScore;
    /**
     * Text under first_item_content and first_item_origin_content and comic data under
     * first_comic_content are separate keys; any absent one stays null.
     */
    @SerializedName("first_item_content")
    public String firstItemContent;
    @SerializedName("first_item_origin_content")
    public String firstItemOriginContent;
    @SerializedName("first_comic_content")
    public ComicContent firstComicContent;
    /**
     * Primitive boolean; a missing has_compact reads as false.
     */
    @SerializedName("has_compact")
    public boolean hasCompact;
    @SerializedName("tts_availability")
    public TtsAvailability ttsAvailability;
    @SerializedName("post_data")
    public DetailPostData postData;
    @SerializedName("encrypted_author_id")
    public String encryptedAuthorId;
    @SerializedName("btn_sub_title")
    public String btnSubTitle;
}
