/*
 * The payload of AudioPlayInfoV2Response. It shares the tone infos, recommended tone id, item
 * version and video model with AudioPlayInfoData. It adds the owning book id, a related novel item
 * and book id, an audio-book flag and a list of AudioToneInfo, and its availability is an
 * ItemAudioAvailability. Gson fills the public fields, and getGenre is the one method, deriving a
 * category from isAudioBook.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AudioPlayInfoV2 implements Serializable {
    /**
     * Tone info 信息
     */
    @SerializedName("tts_tone_infos")
    public List<TtsToneInfo> ttsToneInfos;
    /**
     * 推荐 Tone id 信息
     */
    @SerializedName("recommend_tone_id")
    public int recommendToneId;
    /**
     * Serialized as tts_tone_id, whereas AudioPlayInfoData uses audio_tone_id for its tone id.
     */
    @SerializedName("tts_tone_id")
    public int ttsToneId;

    @SerializedName("audio_availability")
    public ItemAudioAvailability audioAvailability;

    /**
     * item 数据当前版本
     */
    @SerializedName("item_version")
    public String itemVersion;

    /**
     * 所属书ID
     */
    @SerializedName("book_id")
    public String bookId;

    /**
     * 关联的小说信息
     */
    @SerializedName("related_novel_itemid")
    public String relatedNovelItemId;
    @SerializedName("related_novel_bookid")
    public String relatedNovelBookId;


    /**
     * 是否是有声书
     */
    @SerializedName("is_audio_book")
    public boolean isAudioBook;

    @SerializedName("video_model")
    public String videoModel;

    /**
     * 音色信息
     */
    @SerializedName("audio_tone_infos")
    public List<AudioToneInfo> audioToneInfos;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;

    /** The book's category: live audio for an audio book, else novel. */
    public int getGenre() {
        // Computed on each call rather than stored, so Gson, which serializes fields, never writes
        // a genre key. For example, when isAudioBook is false, including when is_audio_book was
        // absent from the JSON, it returns the NOVEL category value.
        return (isAudioBook ? app.book.model.BookCategory.LIVE_AUDIO : app.book.model.BookCategory.NOVEL).getValue();
    }
}
