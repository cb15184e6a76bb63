package com.fenrivel.novel.rpc.model;

import app.core.rpc.types.FieldTypeAdapter;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ChapterContent implements Serializable {
    private static Class fieldTypeClassRef = FieldTypeAdapter.class;
    private static final long serialVersionUID = 0L;
    public String key;
    public String content;
    @SerializedName("has_compact")
    public boolean hasCompact;
}
