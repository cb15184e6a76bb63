package com.fenrivel.novel.rpc.model;

import app.rpc.field.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserProfileRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = RpcConstants.class;

    /**
     * Only the common parameters are sent; there is no user id field.
     */
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
