/*
 * Request carrying read-history entries to update under update_datas, the shared NovelCommonParam
 * object and a from-web flag that the Param annotation marks as a header.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

@UgStateProvider
@RpcKeep
public class UpdateBookReadHistoryRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Entries that fail come back in UpdateBookReadHistoryData under update_fail_datas, a
     * different key from this one.
     */
    @SerializedName("update_datas")
    public List<BookReadHistoryData> updateDatas;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    /**
     * isFromWeb carries Param(ParamType.HEADER) on top of its JSON key "X-Xs-From-Web";
     * keep both when renaming.
     */
    @Param(ParamType.HEADER)
    @SerializedName("X-Xs-From-Web")
    public boolean isFromWeb;
}
