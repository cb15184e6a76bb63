/*
 * Stores an IPv6 address as a string value, together with a type string naming how that value is
 * stored.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class Ipv6 implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;

    /**
     * IPv6的值存储方式
     */
    public String type;

    /**
     * ipv6
     */
    public String value;
}
