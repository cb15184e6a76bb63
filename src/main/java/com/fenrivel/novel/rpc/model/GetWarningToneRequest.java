/*
 * Request body for a warning-tone lookup, naming a book, an item and a tone, with two separate
 * language strings and a sentence template; toneId is an int, so it goes out as 0 when unset.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class GetWarningToneRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("audio_language")
    public String audioLanguage;
    @SerializedName("book_id")
    public String bookId;
    @SerializedName("item_id")
    public String itemId;
    public String language;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    public Map<String, String> params;
    @SerializedName("sentence_template")
    public SentenceTemplate sentenceTemplate;
    @SerializedName("tone_id")
    public int toneId;
}
