package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetParaContentRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    /**
     * token is the only lookup value in this request. It stays null unless the caller sets it.
     */
    public String token;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

}
