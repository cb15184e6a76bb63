/*
 * Holds one liked video as a Room row. Each public field is one column of the like table, and the
 * Kotlin-style accessors read and write those same fields. The 25-argument constructor applies a
 * bitmask of defaults before storing its arguments. The no-argument constructor passes a mask of
 * -1, so a fresh model starts with every field at its default and is then filled through setters.
 */
package app.jaldetra;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * vid is the only primary key, so the table holds at most one row per video id.
 */
@Entity(primaryKeys = {"vid"}, tableName = "t_video_serial_like")
public final class VideoLikeModel {

    // Starts as "" on a model built by the no-argument constructor.
    @ColumnInfo(name = "vid")
    public String vid;

    @ColumnInfo(name = "cover")
    public String cover;

    @ColumnInfo(name = "duration")
    public long duration;

    @ColumnInfo(name = "title")
    public String title;

    @ColumnInfo(name = "video_desc")
    public String videoDesc;

    @ColumnInfo(name = "series_id")
    public String seriesId;

    @ColumnInfo(name = "digged_count")
    public long diggedCount;

    @ColumnInfo(name = "user_digg")
    public boolean userDigg;

    @ColumnInfo(name = "sub_title")
    public String subTitle;

    @ColumnInfo(name = "episode_cnt")
    public long episodeCnt;

    @ColumnInfo(name = "time")
    public int time;

    @ColumnInfo(name = "video_width")
    public int videoWidth;

    @ColumnInfo(name = "video_height")
    public int videoHeight;

    @ColumnInfo(name = "user_digg_timestamp_ms")
    public long userDiggTimestampMs;

    @ColumnInfo(name = "color_dominate")
    public String colorDominate;

    @ColumnInfo(name = "followed_cnt")
    public long followedCnt;

    @ColumnInfo(name = "episodes_status")
    public int episodesStatus;

    @ColumnInfo(name = "series_title")
    public String seriesTitle;

    @ColumnInfo(name = "vid_index")
    public long vidIndex;

    @ColumnInfo(name = "video_platform_type")
    public int videoPlatformType;

    @ColumnInfo(name = "update_tag")
    public String updateTag;

    // Column is_vertical is read into videoVertical; Room matches the column by the name in
    // ColumnInfo, not by the field name.
    @ColumnInfo(name = "is_vertical")
    public boolean videoVertical;

    // Each set bit of paramBit makes the matching argument take its default value
    /** Every argument at its default, as built for a report before its fields are set. */
    public VideoLikeModel() {
        // paramBit -1 sets every bit, so strings become "", numbers 0, booleans false, and
        // vidIndex and videoPlatformType -2, whatever the literal arguments say.
        this(null, null, 0L, null, null, null, 0L, false, false, null, 0L, 0, 0, 0, 0L, null, 0L, 0, null, 0L, 0, 0, null, false, -1);
    }

    public VideoLikeModel(String vid, String cover, long duration, String title, String videoDesc, String seriesId, long diggedCount, boolean userDigg, boolean isLiked, String subTitle, long episodeCnt, int time, int videoWidth, int videoHeight, long userDiggTimestampMs, String colorDominate, long followedCnt, int playCount, String impressionId, long videoHeightMenu, int status, int duration2, String updateTag, boolean isVertical, int paramBit) {
        // Each line tests one bit and, when it is set, replaces the argument before it is stored;
        // e.g. paramBit 9 (1 | 8) blanks vid and title to "" and keeps every other argument as
        // passed.
        vid = (paramBit & 1) != 0 ? "" : vid;
        cover = (paramBit & 2) != 0 ? "" : cover;
        duration = (paramBit & 4) != 0 ? 0 : duration;
        title = (paramBit & 8) != 0 ? "" : title;
        videoDesc = (paramBit & 16) != 0 ? "" : videoDesc;
        seriesId = (paramBit & 32) != 0 ? "" : seriesId;
        diggedCount = (paramBit & 64) != 0 ? 0 : diggedCount;
        userDigg = (paramBit & 128) != 0 ? false : userDigg;
        subTitle = (paramBit & 512) != 0 ? "" : subTitle;
        episodeCnt = (paramBit & 1024) != 0 ? 0 : episodeCnt;
        time = (paramBit & 2048) != 0 ? 0 : time;
        videoWidth = (paramBit & 4096) != 0 ? 0 : videoWidth;
        videoHeight = (paramBit & 8192) != 0 ? 0 : videoHeight;
        userDiggTimestampMs = (paramBit & 16384) != 0 ? 0 : userDiggTimestampMs;
        colorDominate = (paramBit & 32768) != 0 ? "" : colorDominate;
        followedCnt = (paramBit & 65536) != 0 ? 0 : followedCnt;
        playCount = (paramBit & 131072) != 0 ? 0 : playCount;
        impressionId = (paramBit & 262144) != 0 ? "" : impressionId;
        // These two defaults are -2, not 0, so a default model reports vidIndex and
        // videoPlatformType as -2.
        videoHeightMenu = (paramBit & 524288) != 0 ? -2 : videoHeightMenu;
        status = (paramBit & 1048576) != 0 ? -2 : status;
        updateTag = (paramBit & 4194304) != 0 ? "" : updateTag;
        isVertical = (paramBit & 8388608) != 0 ? false : isVertical;

        // The fields share the parameters' names, so this. is needed to store into the field
        // instead of reassigning the parameter.
        this.vid = vid;
        this.cover = cover;
        this.duration = duration;
        this.title = title;
        this.videoDesc = videoDesc;
        this.seriesId = seriesId;
        this.diggedCount = diggedCount;
        this.userDigg = userDigg;
        this.subTitle = subTitle;
        this.episodeCnt = episodeCnt;
        this.time = time;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.userDiggTimestampMs = userDiggTimestampMs;
        this.colorDominate = colorDominate;
        this.followedCnt = followedCnt;
        // Stored by position, not by name: the 18th to 21st arguments fill episodesStatus,
        // seriesTitle, vidIndex and videoPlatformType, in that order.
        this.episodesStatus = playCount;
        this.seriesTitle = impressionId;
        this.vidIndex = videoHeightMenu;
        this.videoPlatformType = status;
        this.updateTag = updateTag;
        this.videoVertical = isVertical;
    }

    // Kotlin callers read and write these under other names.

    public long getFollowedCount() {
        // followedCount and followedCnt name the same field, so a value set under either name is
        // read under both.
        return followedCnt;
    }

    public void setFollowedCount(long followedCount) {
        this.followedCnt = followedCount;
    }

    public int getTotalEpisode() {
        // Narrows the long to int and keeps the low 32 bits, so an episodeCnt of 2147483648 reads
        // as -2147483648.
        return (int) episodeCnt;
    }

    public void setTotalEpisode(int totalEpisode) {
        // The int widens to long without loss, so setTotalEpisode followed by getTotalEpisode
        // returns the same value.
        this.episodeCnt = totalEpisode;
    }

    public boolean isUserDigged() {
        // isUserDigged, setUserDigged and setUserDigg all work on the one userDigg flag.
        return userDigg;
    }

    public void setUserDigged(boolean userDigged) {
        this.userDigg = userDigged;
    }

    public long getIndex() {
        // Reads vidIndex, which is -2 on a model built by the no-argument constructor.
        return vidIndex;
    }

    public void setIndex(long index) {
        this.vidIndex = index;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setDiggedCount(long diggedCount) {
        this.diggedCount = diggedCount;
    }

    public void setUserDigg(boolean userDigg) {
        this.userDigg = userDigg;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setEpisodeCnt(long episodeCnt) {
        this.episodeCnt = episodeCnt;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setColorDominate(String colorDominate) {
        this.colorDominate = colorDominate;
    }

    public void setFollowedCnt(long followedCnt) {
        this.followedCnt = followedCnt;
    }

    public void setEpisodesStatus(int episodesStatus) {
        this.episodesStatus = episodesStatus;
    }

    public void setSeriesTitle(String seriesTitle) {
        this.seriesTitle = seriesTitle;
    }

    public void setVidIndex(long vidIndex) {
        this.vidIndex = vidIndex;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setVideoPlatformType(int videoPlatformType) {
        this.videoPlatformType = videoPlatformType;
    }

    @Override
    public String toString() {
        // Prints all 22 fields in declaration order; null strings appear as null.
        return "VideoLikeModel(vid=" + vid +
            ", cover=" + cover +
            ", duration=" + duration +
            ", title=" + title +
            ", videoDesc=" + videoDesc +
            ", seriesId=" + seriesId +
            ", diggedCount=" + diggedCount +
            ", userDigg=" + userDigg +
            ", subTitle=" + subTitle +
            ", episodeCnt=" + episodeCnt +
            ", time=" + time +
            ", videoWidth=" + videoWidth +
            ", videoHeight=" + videoHeight +
            ", userDiggTimestampMs=" + userDiggTimestampMs +
            ", colorDominate=" + colorDominate +
            ", followedCnt=" + followedCnt +
            ", episodesStatus=" + episodesStatus +
            ", seriesTitle=" + seriesTitle +
            ", vidIndex=" + vidIndex +
            ", videoPlatformType=" + videoPlatformType +
            ", updateTag=" + updateTag +
            ", videoVertical=" + videoVertical + ")";
    }
}
