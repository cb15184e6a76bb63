/*
 * Holds the data part of a full-content fetch response as Gson reads it: item contents keyed by
 * string, a comic key and a plain key, a compact flag, and two crypt statuses.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class MGetFullData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Gson fills this map from the item_contents JSON object and leaves it null, not empty, when
     * the key is absent.
     */
    @SerializedName("item_contents")
    public Map<String, ItemContent> itemContents;
    @SerializedName("comic_key")
    public String comicKey;
    public String key;
    @SerializedName("has_compact")
    public boolean hasCompact;
    @SerializedName("comic_crypt_status")
    public ItemCryptStatus comicCryptStatus;
    @SerializedName("crypt_status")
    public ItemCryptStatus cryptStatus;
}
