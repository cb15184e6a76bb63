/*
 * Request body for a withdraw call. Its only content is a common-parameter object sent under the
 * JSON key NovelCommonParam.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class WithdrawRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

}
