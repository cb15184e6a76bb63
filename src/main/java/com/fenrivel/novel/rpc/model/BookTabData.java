package com.fenrivel.novel.rpc.model;

import app.rpc.core.annotation.RpcParam;
import app.rpc.core.annotation.UgStateProvider;
import app.rpc.core.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * All three fields are marked with ParamLocation.BODY.
 */
@UgStateProvider
@RpcKeep
public class BookTabData implements Serializable {
    private static Class fieldTypeClassRef = ParamLocation.class;
    private static final long serialVersionUID = 0L;

    @RpcParam(ParamLocation.BODY)
    @b_2("book_tab_infos")
    public List<BookTabInfo> bookTabInfos;

    @RpcParam(ParamLocation.BODY)
    @b_2("select_tab_scene")
    public TabScene selectTabScene;

    /**
     * This is a primitive long that reads 0 when unset, so 0 cannot be told apart from absent.
     */
    @RpcParam(ParamLocation.BODY)
    @b_2("select_tab_type")
    public long selectTabType;
}
