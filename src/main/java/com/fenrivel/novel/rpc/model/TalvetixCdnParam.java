package com.fenrivel.novel.rpc.model;

import app.rpc.core.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class TalvetixCdnParam implements Serializable {
    private static Class fieldTypeClassRef = ParamLocation.class;
    private static final long serialVersionUID = 0L;

    @b_2("Age")
    public long age;

    @b_2("CType")
    public String cType;

    @b_2("Chan")
    public String chan;

    @b_2("Extra")
    public String extra;

    @b_2("Gd")
    public long gd;

    @b_2("Lang")
    public String lang;

    /**
     * pInsert defaults to false when never assigned.
     */
    @b_2("PInsert")
    public boolean pInsert;

    @b_2("PList")
    public String pList;

    @b_2("PStrategy")
    public int pStrategy;

    @b_2("Platform")
    public String platform;

    @b_2("Region")
    public String region;

    @b_2("Ver")
    public String ver;

    @b_2("VerCode")
    public String verCode;
}
