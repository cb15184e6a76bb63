/*
 * Holds the detail of one series as decoded from JSON. Under Gson, each field with @SerializedName
 * takes the snake_case key named there. The fields without it (followed, episode, status and
 * duration) are keyed by their own names.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * One series: its episodes in videoList and the texts of its detail page.
 */
@RpcKeep
public class VideoDetailVideoData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("video_list")
    public List<VideoData> videoList;
    @SerializedName("series_color_hex")
    public String seriesColorHex;
    @SerializedName("series_id")
    public String seriesId;
    @SerializedName("show_follow")
    public boolean showFollow;
    public boolean followed;
    /**
     * episodeCnt is an int, while the follow and play counts below are long, so those two can go
     * past the int range.
     */
    @SerializedName("episode_cnt")
    public int episodeCnt;
    @SerializedName("followed_cnt")
    public long followedCnt;
    @SerializedName("series_play_cnt")
    public long seriesPlayCnt;
    @SerializedName("episode_left_text")
    public String episodeLeftText;
    @SerializedName("episode_right_text")
    public String episodeRightText;
    @SerializedName("series_title")
    public String seriesTitle;
    @SerializedName("series_intro")
    public String seriesIntro;
    @SerializedName("show_sub_title")
    public boolean showSubTitle;
    /**
     * episode is a flag of its own, apart from episodeCnt and from the episode texts above.
     */
    public boolean episode;
    @SerializedName("series_status")
    public SeriesStatus seriesStatus;
    /**
     * status and seriesStatus are separate fields, read from the keys status and series_status.
     */
    public UseStatus status;
    @SerializedName("series_cover")
    public String seriesCover;
    @SerializedName("video_platform")
    public VideoPlatformType videoPlatform;
    @SerializedName("author_avatar")
    public String authorAvatar;
    @SerializedName("author_nickname")
    public String authorNickname;
    @SerializedName("update_tag")
    public String updateTag;
    @SerializedName("content_type")
    public VideoContentType contentType;
    public long duration;
}
