/*
 * Holds a need_special_remind flag and newest_version as a long.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class VersionUpdateConfV2 implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("need_special_remind")
    public boolean needSpecialRemind;
    /**
     * Stored as a long rather than a string; an absent key yields 0.
     */
    @SerializedName("newest_version")
    public long newestVersion;
}
