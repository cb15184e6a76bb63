package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@UgStateProvider
@RpcKeep
public class AddBookshelfRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Param HEADER marks this value to be sent as the header named below, not in the body.
     */
    @Param(ParamType.HEADER)
    @SerializedName("X-Xs-From-Web")
    public boolean isFromWeb;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    /**
     * Same key and element type as AddBookshelfData.identifyData.
     */
    @SerializedName("identify_data")
    public List<BookShelfIdentifyData> identifyData;
}
