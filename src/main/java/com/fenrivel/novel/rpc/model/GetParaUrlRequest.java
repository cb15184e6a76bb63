package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetParaUrlRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    /**
     * itemId and paraId are Strings here, while the comment request types hold their ids as longs.
     */
    @b_2("item_id")
    public String itemId;
    @b_2("para_id")
    public String paraId;
    public String key;

}
