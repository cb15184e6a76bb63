/*
 * Request to look up several IP addresses given as strings in IPList, with one ISO language string
 * and one numeric locate type applied to the whole batch.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/** req */
@RpcKeep
public class MultiGetIPInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("ISOLanguage")
    public String iSOLanguage;
    @SerializedName("LocateType")
    public long locateType;
    @SerializedName("IPList")
    public List<String> iPList;
}
