/*
 * Result payload listing the BookReadHistoryData entries whose update failed; the list is null
 * when update_fail_datas is absent and empty when the JSON array is empty.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UpdateBookReadHistoryData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("update_fail_datas")
    public List<BookReadHistoryData> updateFailDatas;
}
