package com.belnevio.read.rpc.model;

import app.rpc.core.RpcConstants;
import serialization.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetAllProductAppsResponse implements Serializable {

    /**
     * Stays null unless the deserializer fills it, so check for null before iterating.
     */
    @FieldAlias("product_apps")
    public List<ProductApp> productApps;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
}
