/*
 * Payload of the weekly-comment call: a list of WeeklyCommentData entries under data_list, plus an
 * int week_no, which is 0 when that key is absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetWeeklyCommentData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("data_list")
    public List<WeeklyCommentData> dataList;
    @SerializedName("week_no")
    public int weekNo;
}
