package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetPlanCellViewRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    @b_2("plan_source")
    public String planSource;
    /**
     * bookId and reqScene are primitives, so zero stands for both an unset value and an explicit
     * zero.
     */
    @b_2("book_id")
    public long bookId;
    @b_2("req_scene")
    public int reqScene;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
