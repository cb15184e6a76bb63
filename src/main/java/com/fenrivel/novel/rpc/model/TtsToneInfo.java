/*
 * One selectable tone: an int id, a display title and two flags, is_new_tone and is_gray, that
 * Gson reads as booleans defaulting to false.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

@RpcKeep
public class TtsToneInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public int id;
    @SerializedName("is_new_tone")
    public boolean isNewTone;
    public String title;// 音色名
    /**
     * 是否是灰度音色
     */
    @SerializedName("is_gray")
    public boolean isGray;
}
