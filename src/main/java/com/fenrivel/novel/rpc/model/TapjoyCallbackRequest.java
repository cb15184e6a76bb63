/*
 * Request body for a callback whose JSON keys differ from the field names: Gson fills userId from
 * snuid, coinNum from currency and callbackID from id.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

@RpcKeep
public class TapjoyCallbackRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("snuid")
    public String userId;
    public String verifier;
    @SerializedName("currency")
    public long coinNum;
    @SerializedName("id")
    public String callbackID;
    @SerializedName("is_transfer")
    public boolean isTransfer;
    /**
     * This key is capitalized, unlike the others, and Gson matches it exactly.
     */
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
