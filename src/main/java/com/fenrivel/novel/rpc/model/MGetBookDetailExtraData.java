/*
 * Two strings returned beside batch book detail, under key and comic_key; either stays null if
 * absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class MGetBookDetailExtraData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public String key;
    @SerializedName("comic_key")
    public String comicKey;
}
