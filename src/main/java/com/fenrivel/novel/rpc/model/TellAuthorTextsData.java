/*
 * Groups TellAuthorText entries into two lists, one under loading_texts and one under
 * completed_texts.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

@RpcKeep
public class TellAuthorTextsData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Either list stays null when its key is absent from the JSON, so callers must check before
     * iterating.
     */
    @SerializedName("loading_texts")
    public List<TellAuthorText> loadingTexts;
    @SerializedName("completed_texts")
    public List<TellAuthorText> completedTexts;
}
