package com.fenrivel.novel.rpc.model;

import b.app.rpc.field.FieldTypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AgwCommonParam implements Serializable {
    private static Class fieldTypeClassRef = FieldTypeHolder.class;
    private static final long serialVersionUID = 0;
    @b_2("CommonArgs")
    public CommonArgs commonArgs;
    @b_2("Device")
    public Device device;
    @b_2("DidCheckResult")
    public DidCheckResult didCheckResult;
    @b_2("HeaderArgs")
    public HeaderArgs headerArgs;
    @b_2("Installation")
    public Installation installation;
    @b_2("LocateRsp")
    public LocateRsp locateRsp;
    @b_2("LocationInfo")
    public GetLocationInfoResponse locationInfo;
    @b_2("OdinInfo")
    public OdinInfo odinInfo;
    @b_2("Session")
    public Session session;
    @b_2("UnifyArgs")
    public UnifyArgs unifyArgs;
    @b_2("WhaleResult")
    public WhaleResult whaleResult;

    public AgwCommonParam() {
    }
}
