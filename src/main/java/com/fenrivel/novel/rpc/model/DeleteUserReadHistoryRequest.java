/*
 * Request to remove read-history entries, each given as a ReadHistoryIdentifyData item, with the
 * common parameter block.
 */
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
public class DeleteUserReadHistoryRequest implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    @SerializedName("identify_data")
    public List<ReadHistoryIdentifyData> identifyData;
    /**
     * This is the same header-marked flag as in DeleteBookshelfRequest, under the same key; as a
     * primitive, it stays false unless set.
     */
    @Param(ParamType.HEADER)
    @SerializedName("X-Xs-From-Web")
    public boolean isFromWeb;
}
