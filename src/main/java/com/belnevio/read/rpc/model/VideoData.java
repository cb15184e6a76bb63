/*
 * Gson maps each annotated field to its snake_case JSON key and the others by field name; keys
 * missing from a reply leave nulls, zeros and false.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * One episode of a series as the detail call returns it.
 */
@RpcKeep
public class VideoData implements Serializable {
    /**
     * Fixed at 0, so Java serialization does not derive one from the class shape.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public String vid;
    @SerializedName("series_id")
    public String seriesId;
    public String cover;
    public long duration;
    public String title;
    @SerializedName("video_desc")
    public String videoDesc;
    @SerializedName("digged_count")
    public long diggedCount;
    @SerializedName("user_digg")
    public boolean userDigg;
    public boolean vertical;
    public boolean followed;
    /**
     * A content_type other than "1" reads as null, since the enum knows only Movie.
     */
    @SerializedName("content_type")
    public VideoContentType contentType;
    @SerializedName("sub_title")
    public String subTitle;
    /**
     * Kept as a long, as the reply sends it.
     */
    @SerializedName("episode_cnt")
    public long episodeCnt;
    @SerializedName("video_platform")
    public VideoPlatformType videoPlatform;
    @SerializedName("category_list")
    public List<String> categoryList;
    @SerializedName("video_width")
    public int videoWidth;
    @SerializedName("video_height")
    public int videoHeight;
    @SerializedName("disable_play")
    public boolean disablePlay;
    @SerializedName("vid_index")
    public long vidIndex;
    @SerializedName("thumb_color")
    public String thumbColor;
}
