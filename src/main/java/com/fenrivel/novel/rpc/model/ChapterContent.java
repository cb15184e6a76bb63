/*
 * Gson-mapped holder for one piece of chapter text with its key and a has_compact flag.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ChapterContent implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
    public String key;
    public String content;
    /**
     * Stays false when the key is absent.
     */
    @SerializedName("has_compact")
    public boolean hasCompact;
}
