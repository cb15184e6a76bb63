/*
 * Bundles a list of OkSpinCallbackData entries with a common parameter object as one Gson-mapped
 * request body.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class OkSpinCallbackRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = ParamType.class;
    @SerializedName("data_list")
    public List<OkSpinCallbackData> dataList;
    /**
     * The JSON key here is the capitalized NovelCommonParam, unlike the snake_case keys elsewhere,
     * and it must match exactly.
     */
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

    public OkSpinCallbackRequest() {
    }
}
