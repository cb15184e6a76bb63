/*
 * Response envelope for landing page content: error code, message, log id and tt_stable, with the
 * content in a GetItemLandPageContentData.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetItemLandPageContentResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public ApiErrorCode code;
    /**
     * May be null when the key is absent from the response.
     */
    public GetItemLandPageContentData data;
    @SerializedName("log_id")
    public String logID;
    public String message;
    @SerializedName("tt_stable")
    public String tTStable;
}
