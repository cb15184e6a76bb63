/*
 * Holds one post's string id, its UGCUserInfo and its content text; user_info is the only key that
 * differs from its field name.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DetailPostData implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    public String id;
    @SerializedName("user_info")
    public UGCUserInfo userInfo;
    public String content;
}
