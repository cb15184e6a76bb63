package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetWeeklyCommentData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
    @b_2("data_list")
    public List<WeeklyCommentData> dataList;
    /**
     * weekNo is a primitive int, so an unset week reads as 0 and is indistinguishable from week 0.
     */
    @b_2("week_no")
    public int weekNo;
}
