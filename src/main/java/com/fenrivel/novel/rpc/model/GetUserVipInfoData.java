package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserVipInfoData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
    /**
     * vipInfo is an object reference that stays null until assigned, so check it before reading
     * fields.
     */
    @b_2("vip_info")
    public UserVipInfo vipInfo;
}
