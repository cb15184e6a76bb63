/*
 * Request body with no fields of its own: it sends only the shared NovelCommonParam block, so all
 * of its content comes from that object.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserVipInfoRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
