package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class OffshelfSettingsConf implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = e_2.class;
    /**
     * errorMsgStr is the only field and stays null until it is set.
     */
    @b_2("error_msg_str")
    public String errorMsgStr;

    public OffshelfSettingsConf() {
    }
}
