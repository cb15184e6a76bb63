/*
 * Batch book detail request with book ids, scene, common params and a one-link type; isFromWeb is
 * its only field marked with Param.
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
public class MGetBookDetailRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * cid and key have no SerializedName, so their wire keys are the field names themselves.
     */
    public String cid;
    public String key;
    /**
     * bookIds goes out as a JSON array under book_ids while bookIdList is a single string under
     * book_id_list; they are separate keys and neither is filled from the other here.
     */
    @SerializedName("book_ids")
    public List<String> bookIds;
    @SerializedName("book_id_list")
    public String bookIdList;
    public NovelScene scene;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    /**
     * Param marks this as ParamType.HEADER, so X-Xs-From-Web is a header name, not a body key.
     */
    @Param(ParamType.HEADER)
    @SerializedName("X-Xs-From-Web")
    public boolean isFromWeb;
    @SerializedName("onelink_type")
    public OneLinkType oneLinkType;
}
