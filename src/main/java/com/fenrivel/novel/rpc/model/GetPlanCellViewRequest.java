/*
 * Request for a plan view of one book, given a plan source, a numeric book ID, a request scene and
 * the common parameter block.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetPlanCellViewRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("plan_source")
    public String planSource;
    /**
     * book_id is a long here, while GetQuestionnaireInfoRequest sends its book ID as a string.
     */
    @SerializedName("book_id")
    public long bookId;
    /**
     * A primitive int, so 0 is sent when no scene is set.
     */
    @SerializedName("req_scene")
    public int reqScene;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
