package com.fenrivel.novel.rpc.model;

import app.rpc.field.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetUserFeatureRsp implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = RpcConstants.class;

    /**
     * Three hometown fields coexist (HomeTown, v2, v3); each is a separate Location and any may be
     * null.
     */
    @b_2("HomeTown_v3")
    public Location homeTownV3;
    @b_2("Rural")
    public RuralFeature rural;
    /**
     * residentList may be null or empty, and is separate from the single resident object.
     */
    @b_2("ResidentList")
    public List<ResidentInfo> residentList;
    @b_2("Resident")
    public GetResidentLocationRsp resident;
    @b_2("HomeTown_v2")
    public Location homeTownV2;
    @b_2("HomeTown")
    public Location homeTown;
}
