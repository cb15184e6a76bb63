/*
 * Feedback request model holding book and item ids, a numeric and a named feedback choice,
 * free-text remarks and the shared common parameter block, with one flag tagged for header
 * placement.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@UgStateProvider
@RpcKeep
public class FeedBackRequest implements Serializable {

    
    private static final long serialVersionUID = 0L;

    
    private static Class fieldTypeClassRef = ParamType.class;

    /**
     * The only field with a Param placement, ParamType.HEADER; it stays false unless set.
     */
    @Param(ParamType.HEADER)
    @SerializedName(value = "X-Xs-From-Web")
    public boolean isFromWeb;
    @SerializedName(value = "book_id")
    public String bookId;
    @SerializedName(value = "item_id")
    public String itemId;
    /**
     * short, so an id must fit in -32768 to 32767.
     */
    @SerializedName(value = "feedback_id")
    public short feedbackId;
    @SerializedName(value = "feedback_name")
    public String feedbackName;
    @SerializedName(value = "NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    @SerializedName(value = "user_remarks")
    public String userRemarks;
}
