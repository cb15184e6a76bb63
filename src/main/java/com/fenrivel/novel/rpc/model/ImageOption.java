/*
 * Bundles the options for requesting an image: an ImageSize, a format string, an https switch, an
 * ImageStyle crop and an expiry in seconds, all under capitalized JSON keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ImageOption implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;

    @SerializedName("Size")
    public ImageSize size;

    /**
     * 图片格式
     */
    @SerializedName("Format")
    public String format;

    /**
     * https开关
     */
    @SerializedName("IsHttps")
    public boolean isHttps;

    @SerializedName("Style")
    public ImageStyle style;


    /**
     * A primitive long, so it reads as 0 when "ExpireSec" is absent.
     */
    @SerializedName("ExpireSec")
    public long expireSec;
}
