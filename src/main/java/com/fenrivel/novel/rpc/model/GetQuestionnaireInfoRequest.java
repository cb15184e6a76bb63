/*
 * Request for questionnaire details, given a pool as a QuestionnairePoolID, a book as a string ID,
 * and the common parameter block.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetQuestionnaireInfoRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Typed as QuestionnairePoolID, so its JSON form follows that type's own mapping.
     */
    @SerializedName("questionnaire_pool_id")
    public QuestionnairePoolID questionnairePoolId;
    /**
     * Sent as a string, unlike the long book_id in GetPlanCellViewRequest.
     */
    @SerializedName("book_id")
    public String bookId;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
