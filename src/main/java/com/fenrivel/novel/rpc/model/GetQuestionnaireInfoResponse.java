/*
 * Response carrying a QuestionnaireInfo with code, message, log ID and tt_stable fields.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetQuestionnaireInfoResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public ApiErrorCode code;
    @SerializedName("log_id")
    public String logID;
    /**
     * The Java name is data but the JSON key is questionnaire_info, so a payload under a data key
     * would be ignored.
     */
    @SerializedName("questionnaire_info")
    public QuestionnaireInfo data;
    public String message;
    @SerializedName("tt_stable")
    public String tTStable;
}
