package com.fenrivel.novel.rpc.model;

import app.rpc.field.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetSearchScrollWordRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = RpcConstants.class;

    /**
     * As a primitive long, fromScene cannot be null; an unset scene and scene 0 look the same
     * here.
     */
    @b_2("from_scene")
    public long fromScene;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
