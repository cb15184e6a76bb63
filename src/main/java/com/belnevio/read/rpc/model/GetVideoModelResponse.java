/*
 * Response with data, a BookApiERR code and a message. All three use their field names as JSON
 * keys and may be null.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetVideoModelResponse implements Serializable {

    public VideoModelData data;
    public BookApiERR code;
    public String message;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
