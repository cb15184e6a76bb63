package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class OkSpinCallbackRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = e_2.class;
    @b_2("data_list")
    public List<OkSpinCallbackData> dataList;
    /**
     * This annotation name is capitalised, unlike the snake_case names elsewhere. Keep it exactly
     * as written.
     */
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

    public OkSpinCallbackRequest() {
    }
}
