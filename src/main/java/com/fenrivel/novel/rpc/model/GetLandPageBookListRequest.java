/*
 * Request for the landing page book list, carrying the common parameters and an int request scene.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetLandPageBookListRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    /**
     * An int scene code under the key req_scene, sent as 0 when unset.
     */
    @SerializedName("req_scene")
    public int reqScene;
}
