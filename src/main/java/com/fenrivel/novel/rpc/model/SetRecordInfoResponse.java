/*
 * Returns the outcome of saving record settings: an error code, a message, ids for logging and
 * stability, and the stored survey categories.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SetRecordInfoResponse implements Serializable{

    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamType.class;

    public ApiErrorCode code;
    public String message;
    @SerializedName("log_id")
    public String logID;
    @SerializedName("tt_stable")
    public String tTStable;

    /**
     * Uses the same key as the request's category list, so the stored categories come back under
     * "survey_prefer_categories".
     */
    @SerializedName("survey_prefer_categories")
    public List<String> surveyPreferCategories;
}
