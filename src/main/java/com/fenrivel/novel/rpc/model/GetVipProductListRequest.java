/*
 * Request body for the VIP product list; the primitive is_ios_arraignment flag is false when not
 * set, and NovelCommonParam carries the shared fields.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetVipProductListRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("is_ios_arraignment")
    public boolean isIOSArraignment;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
