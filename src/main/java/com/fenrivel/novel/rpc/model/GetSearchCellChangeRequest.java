/*
 * Request describing a cell change, identified by cell, sub-cell, tab and plan IDs, with two
 * gender values, a change scene, IDs to filter out, offset and limit paging, a time zone and the
 * common parameter block.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetSearchCellChangeRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * gender and cell_gender are both NovelGender but travel under separate keys, so each one is
     * set on its own.
     */
    public NovelGender gender;
    /**
     * limit, offset and tab_type are primitive longs, so each is sent as 0 when unset.
     */
    public long limit;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    public long offset;
    @SerializedName("time_zone")
    public String timeZone;
    @SerializedName("change_type")
    public NovelCellChangeScene changeType;
    /**
     * With default Gson settings a null list is omitted, while an empty list is written as [].
     */
    @SerializedName("filter_ids")
    public List<String> filterIds;
    @SerializedName("cell_id")
    public String cellId;
    @SerializedName("tab_type")
    public long tabType;
    @SerializedName("cell_sub_id")
    public String cellSubId;
    @SerializedName("cell_gender")
    public NovelGender cellGender;
    @SerializedName("plan_id")
    public String planId;
}
