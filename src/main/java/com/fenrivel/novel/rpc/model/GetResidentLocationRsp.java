package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class GetResidentLocationRsp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    /**
     * Map.get returns null for a ResidentType with no entry. The map itself stays null unless
     * filled.
     */
    @b_2("Location")
    public Map<ResidentType, ResidentLocation> location;
    @b_2("LocateType")
    public ResidentLocateType locateType;
}
