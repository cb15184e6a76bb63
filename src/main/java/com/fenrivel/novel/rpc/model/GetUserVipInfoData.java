/*
 * Wrapper whose single field holds the UserVipInfo found under vip_info; it is the data part of
 * GetUserVipInfoResponse.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserVipInfoData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("vip_info")
    public UserVipInfo vipInfo;
}
