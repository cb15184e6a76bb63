/*
 * Image options under PascalCase keys: an expiry in seconds, a format string, ImageSize and
 * ImageStyle objects, and an HTTPS flag.
 */
package com.belnevio.read.rpc.model;

import com.fenrivel.novel.rpc.model.ImageSize;
import com.fenrivel.novel.rpc.model.ImageStyle;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ImageOption implements Serializable {

    /**
     * Primitive long, so an unset expiry is written as 0; nothing in this code gives 0 a special
     * meaning.
     */
    @SerializedName("ExpireSec")
    public long expireSec;
    @SerializedName("Format")
    public String format;
    @SerializedName("Size")
    public ImageSize size;
    @SerializedName("IsHttps")
    public boolean isHttps;
    @SerializedName("Style")
    public ImageStyle style;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
