/*
 * Holds one reward as a type string and an int amount; Task carries a list of these.
 */
package com.bytedance.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class Reward implements Serializable {

    public String type;

    public int amount;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
