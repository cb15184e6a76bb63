package com.fenrivel.novel.rpc.model;

import app.rpc.type.FieldType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SearchFrontPageResponse  implements Serializable {
    public List<CellViewData> data;
    /**
     * code is an object field, so it is null when the payload omits it.
     */
    public ApiErrorCode code;
    public String message;
    @b_2("log_id")
    public String logID;
    @b_2("tt_stable")
    public String tTStable;
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;
}
