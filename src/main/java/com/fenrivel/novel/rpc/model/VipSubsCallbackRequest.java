/*
 * Carries a callback message as a ByteBuffer, plus common parameters under "NovelCommonParam";
 * message has neither a SerializedName nor a Param annotation.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.nio.ByteBuffer;

@RpcKeep
public class VipSubsCallbackRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamType.class;
    public ByteBuffer message;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
