/*
 * Holds one key-value pair of strings; Task carries a list of these as its attributes.
 */
package com.bytedance.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class Attribute implements Serializable {

    public String key;
    public String value;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
