/*
 * Holds the same Decision as the plain response plus a string-to-string map of tags. Gson leaves
 * the map null, not empty, when "Tags" is missing.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class AntispamWithTagsResponse implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0;
    @SerializedName("Decision")
    public Decision decision;
    @SerializedName("Tags")
    public Map<String, String> tags;

    public AntispamWithTagsResponse() {
    }
}
