/*
 * Response body carrying an HTTP-style code, a message, an ApiErrorCode and two log identifiers.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

@RpcKeep
public class TapjoyCallbackResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * The key is HttpCode in PascalCase while log_id and tt_stable use snake case; keep each
     * string exactly as written.
     */
    @SerializedName("HttpCode")
    public int httpCode;
    public String message;
    public ApiErrorCode code;
    @SerializedName("log_id")
    public String logID;
    @SerializedName("tt_stable")
    public String tTStable;
}
