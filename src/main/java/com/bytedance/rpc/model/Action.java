/*
 * Carries an action as two plain strings, type and value, with no behaviour; serializers map the
 * public fields by their own names.
 */
package com.bytedance.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class Action implements Serializable {

    public String type;

    public String value;


    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
