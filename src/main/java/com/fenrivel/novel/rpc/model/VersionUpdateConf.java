/*
 * Describes an update prompt: title and content text, confirm and cancel button labels, and a
 * need_update flag.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class VersionUpdateConf implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("cancel_text")
    public String cancelText;
    @SerializedName("confirm_text")
    public String confirmText;
    public String content;
    /**
     * When the need_update key is absent, this stays false.
     */
    @SerializedName("need_update")
    public boolean needUpdate;
    public String title;
}
