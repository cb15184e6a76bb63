package app.video.model;

import com.belnevio.read.rpc.model.VideoContentType;
import com.belnevio.read.rpc.model.VideoPlatformType;

import java.io.Serializable;
import java.util.List;

/**
 * 分集信息
 */
public class VideoEpisode implements Serializable {
    public String vid;               // 唯一id
    public String name;             // 视频名字
    public String subtitle;         // 副标题
    public String cover;            // 视频封面
    public String intro;            // 视频简介
    public List<String> tags;       // 视频 Tag
    public long playCount;          // 播放量
    public long duration;           // the episode's number in its series (read under this name)
    public int rank;                // 当前在系列中排第几集
    public int status;              // 状态，1、2 为可用
    public boolean unlocked;        // 当前视频是否解锁
    public boolean free;            // 免费
    public String title;
    public String seriesId;           // 获取当前SeriesId
    public long sortOrder;          // 排序id
    public boolean preview;         // 预览状态
    /**
     * -1 until the episode is placed in a list.
     */
    public long index = -1;         // 当前所在的数组索引
    public String subTitle;
    public int episodeStart;
    public int episodeEnd;
    public boolean hidden;          // 当前是否隐藏
    public VideoContentType contentType;
    public VideoPlatformType platformType;

    public long diggedCount;
    public boolean userDigg;
    public boolean vertical;
    public boolean followed;
    public long episodeCount;
    public VideoPlatformType videoPlatform;
    public List<String> categoryList;
    public String seriesColor;
    public int videoWidth;
    public int videoHeight;
    public boolean disablePlay;
    public long vidIndex;
    /**
     * Where playback must start, in ms; -1 when no start position is forced.
     */
    public long forceStartTime = -1;
    /**
     * The watch record's episode index; -1 once the record is saved.
     */
    public long recordIndex = -1;
    /**
     * When the episode was last updated, in ms.
     */
    public long timestamp;
    /**
     * True when the episode may not be watched in landscape full screen.
     */
    public boolean fullscreenDisabled;
    /**
     * The episode's value handed to the series polaris (reward task) service when it starts playing.
     */
    public long polarisData;

    public boolean isLocked() {
        return !unlocked;
    }

    /**
     * The episode as a player takes it.
     */
    public VideoEpisode getPlayInfo() {
        return this;
    }

    public String getId() {
        return vid;
    }

    public String getVideoDesc() {
        return intro;
    }

    public long getDiggCount() {
        return diggedCount;
    }

    public int getWidth() {
        return videoWidth;
    }

    public int getHeight() {
        return videoHeight;
    }

    public String getSeriesColorHex() {
        return seriesColor;
    }

    public VideoPlatformType getVideoPlatformType() {
        return videoPlatform;
    }

    /**
     * The episode's 1-based number in its series.
     */
    public long getEpisodeIndex() {
        return vidIndex;
    }

    /**
     * Online means status 1 only.
     */
    public boolean isOnline() {
        return status == 1;
    }

    /**
     * Available covers status 1 or 2, so an available episode may not be online.
     */
    public boolean isAvailable() {
        return status == 1 || status == 2;
    }

    /** Episodes in this episode's series (episodeCount), under the name the catalog reads it by. */
    public long getEpisodeTotal() {
        return episodeCount;
    }
}
