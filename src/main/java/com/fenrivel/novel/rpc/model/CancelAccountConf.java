/*
 * Tells whether account cancel is disabled, with a title and a list of reason strings;
 * disableCancel defaults to false when absent, while the list and title stay null.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CancelAccountConf implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    @SerializedName("disable_cancel")
    public boolean disableCancel;

    @SerializedName("disable_reason")
    public List<String> disableReason;

    @SerializedName("disable_title")
    public String disableTitle;
}
