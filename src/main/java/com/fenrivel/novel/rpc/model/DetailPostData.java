package com.fenrivel.novel.rpc.model;

import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DetailPostData implements Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    public String id;
    /**
     * Each of the three fields may be null on its own.
     */
    @b_2("user_info")
    public UGCUserInfo userInfo;
    public String content;
}
