package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetVipProductListRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
    /**
     * This is a primitive boolean, so an unset value reads as false and cannot be told apart from
     * an explicit false.
     */
    @b_2("is_ios_arraignment")
    public boolean isIOSArraignment;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
