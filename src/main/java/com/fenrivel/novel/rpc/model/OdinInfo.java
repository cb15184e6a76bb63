package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class OdinInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = e_2.class;
    /**
     * uid has no name annotation, while the other three fields do. A new instance holds zeros.
     */
    public long uid;
    @b_2("user_is_auth")
    public int userIsAuth;
    @b_2("uid_type")
    public int uidType;
    @b_2("register_time")
    public long registerTime;

    public OdinInfo() {
    }
}
