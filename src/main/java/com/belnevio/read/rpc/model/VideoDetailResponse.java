/*
 * Carries the reply to a video detail request: the payload in data, with a BookApiERR code and a
 * message beside it.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class VideoDetailResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public VideoDetailData data;
    public BookApiERR code;
    public String message;
}
