package com.belnevio.read.rpc.model;

import app.rpc.core.RpcConstants;
import serialization.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GeoName implements Serializable {

    /**
     * geoNameId reads as 0 when absent. The ISO code and name strings stay null rather than empty.
     */
    @FieldAlias("GeoNameId")
    public long geoNameId;
    @FieldAlias("IsoCode")
    public String isoCode;
    @FieldAlias("NameEN")
    public String nameEN;
    @FieldAlias("NameZH_CN")
    public String nameZHCN;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
}
