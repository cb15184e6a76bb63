package com.fenrivel.novel.rpc.model;

import app.rpc.core.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Three String fields, each null until assigned.
 */
@RpcKeep
public class CategoryInfoExtra implements Serializable {
    private static Class fieldTypeClassRef = ParamLocation.class;
    private static final long serialVersionUID = 0L;

    @b_2("back_image")
    public String backImage;

    public String icon;

    @b_2("large_icon")
    public String largeIcon;
}
