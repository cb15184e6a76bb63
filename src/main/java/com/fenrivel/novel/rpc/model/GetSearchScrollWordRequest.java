/*
 * Request body holding a scene number and the shared common parameter block, written to JSON by
 * Gson.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetSearchScrollWordRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    /**
     * A long defaults to 0, so a request built without setting it still sends from_scene as 0.
     */
    @SerializedName("from_scene")
    public long fromScene;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
