package com.belnevio.read.rpc.model;

import app.rpc.core.RpcConstants;
import serialization.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ImageOption implements Serializable {

    /**
     * A missing ExpireSec reads as 0, a missing IsHttps reads as false, and Size and Style stay
     * null.
     */
    @FieldAlias("ExpireSec")
    public long expireSec;
    @FieldAlias("Format")
    public String format;
    @FieldAlias("Size")
    public ImageSize size;
    @FieldAlias("IsHttps")
    public boolean isHttps;
    @FieldAlias("Style")
    public ImageStyle style;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
}
