/*
 * Request to remove bookshelf entries, each given as a BookShelfIdentifyData item, with the common
 * parameter block.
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
public class DeleteBookshelfRequest implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    @SerializedName("identify_data")
    public List<BookShelfIdentifyData> identifyData;
    /**
     * Unlike the other fields, this one carries the ParamType.HEADER marker under a header-style
     * key; as a primitive, it holds false unless set.
     */
    @Param(ParamType.HEADER)
    @SerializedName("X-Xs-From-Web")
    public boolean isFromWeb;
}
