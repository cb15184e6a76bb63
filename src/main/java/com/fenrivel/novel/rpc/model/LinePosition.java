/*
 * Start and end of a text span as paragraph, media and word indexes; the wire keys are PascalCase,
 * unlike the snake_case keys of LineData which embeds it.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class LinePosition implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * All six are primitive ints, so an absent key reads as 0, the same as an explicit 0.
     */
    @SerializedName("StartParaIndex")
    public int startParaIndex;
    @SerializedName("StartMediaIndex")
    public int startMediaIndex;
    @SerializedName("StartWordPos")
    public int startWordPos;
    @SerializedName("EndParaIndex")
    public int endParaIndex;
    @SerializedName("EndMediaIndex")
    public int endMediaIndex;
    @SerializedName("EndWordPos")
    public int endWordPos;
}
