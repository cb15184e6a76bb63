package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetPostUrlRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    /**
     * postId is a String here, while the comment and reply requests hold post ids as longs.
     */
    @b_2("post_id")
    public String postId;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
