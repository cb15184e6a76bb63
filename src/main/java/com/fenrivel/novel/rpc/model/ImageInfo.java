/*
 * Describes an image by its address and its pixel width and height. With no @SerializedName, the
 * JSON keys are simply url, width and height.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ImageInfo implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;

    public String url;      //地址
    public int width;       //图片的宽
    public int height;      //图片的高
}
