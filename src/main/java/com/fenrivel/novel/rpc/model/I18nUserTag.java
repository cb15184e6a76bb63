/*
 * Pairs a tag's name with its I18nUserTagType, which Gson reads and writes under the keys
 * "tag_name" and "tag_type".
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class I18nUserTag implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;

    @SerializedName("tag_name")
    public String tagName;


    /**
     * An enum-typed field, so its JSON form follows the names declared in I18nUserTagType.
     */
    @SerializedName("tag_type")
    public I18nUserTagType tagType;

}
