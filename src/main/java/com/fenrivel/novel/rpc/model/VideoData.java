/*
 * Holds one video entry: its id, a video_model string, thumbnail url and color, and a list of
 * ApiBookInfo entries.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class VideoData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Null when book_info_list is absent, so check it before iterating.
     */
    @SerializedName("book_info_list")
    public List<ApiBookInfo> bookInfoList;
    @SerializedName("thumb_color")
    public String thumbColor;
    @SerializedName("thumb_url")
    public String thumbUrl;
    /**
     * The video id is kept as a String and is never parsed into a number.
     */
    @SerializedName("video_id")
    public String videoID;
    @SerializedName("video_model")
    public String videoModel;
}
