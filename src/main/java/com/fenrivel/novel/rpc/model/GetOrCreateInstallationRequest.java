package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetOrCreateInstallationRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    public String ip;
    /**
     * This flag holds false unless set, so an unset flag and an explicit false look the same.
     */
    @b_2("is_replaced_register")
    public boolean isReplacedRegister;
    public Installation installation;
    @b_2("user_agent")
    public String userAgent;

}
