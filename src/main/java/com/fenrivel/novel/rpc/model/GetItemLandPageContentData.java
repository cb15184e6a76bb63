/*
 * Payload for one item's landing page: title, content text, item status and a chapter word count.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetItemLandPageContentData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * An int, so a missing chapter_word_number decodes to 0, and values above 2147483647 cannot be
     * held.
     */
    @SerializedName("chapter_word_number")
    public int chapterWordNumber;
    public String content;
    @SerializedName("item_status")
    public ItemStatus itemStatus;
    public String title;
}
