package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UpdateInstallationRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    public long iid;
    public String language;
    public String region;
    /**
     * cheatCode and reinstallationTime default to 0 when unset; preInstalledChannel defaults to
     * null.
     */
    @b_2("cheat_code")
    public int cheatCode;
    @b_2("reinstallation_time")
    public long reinstallationTime;
    @b_2("pre_installed_channel")
    public String preInstalledChannel;
}
