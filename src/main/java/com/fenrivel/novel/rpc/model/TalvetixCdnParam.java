/*
 * Parameters whose JSON keys are capitalized, unlike the snake_case keys elsewhere, so each field
 * needs its own @SerializedName to match, e.g. age to Age and pInsert to PInsert.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class TalvetixCdnParam implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    /**
     * The numeric keys Age and Gd are longs and PStrategy an int; all default to 0 when the key is
     * missing.
     */
    @SerializedName("Age")
    public long age;

    @SerializedName("CType")
    public String cType;

    @SerializedName("Chan")
    public String chan;

    @SerializedName("Extra")
    public String extra;

    @SerializedName("Gd")
    public long gd;

    @SerializedName("Lang")
    public String lang;

    @SerializedName("PInsert")
    public boolean pInsert;

    @SerializedName("PList")
    public String pList;

    @SerializedName("PStrategy")
    public int pStrategy;

    @SerializedName("Platform")
    public String platform;

    @SerializedName("Region")
    public String region;

    @SerializedName("Ver")
    public String ver;

    @SerializedName("VerCode")
    public String verCode;
}
