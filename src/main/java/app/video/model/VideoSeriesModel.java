/*
 * A serializable model of one short series: its identity, title, cover, follow state and count,
 * episode count, status, type, currently playing episode and episode list. Getters expose some
 * fields under series-oriented names, so several names map to one field. getChasingText builds a
 * localized episode-count label from the application's resources. toReportModel copies the series
 * fields, and when a current episode exists also that episode's fields, into a new VideoLikeModel.
 */
package app.video.model;

import com.belnevio.read.component.shortvideo.R;
import com.belnevio.read.rpc.model.SeriesStatus;
import com.belnevio.read.rpc.model.UseStatus;
import com.belnevio.read.rpc.model.VideoContentType;
import com.belnevio.read.rpc.model.VideoPlatformType;

import app.jaldetra.VideoLikeModel;
import app.player.api.CollectionUtils;
import app.lorderex.service.ShortVideoServices;

import java.io.Serializable;
import java.util.List;

public class VideoSeriesModel implements Serializable {
    public String episodesId;              // id
    public String title;                   // 标题
    public String cover;                   // 封面图
    public String introduction;            // 简介
    public long updateTime;                // 最后一次更新时间
    public boolean followed = false;       // 追剧状态
    public long followedCount = 0;           // 追剧人数
    public int episodeCount = 0;           // 短剧集数

    //当前的视频信息
    public VideoEpisode currentVideoData;
    public List<VideoEpisode> episodesList;
    public SeriesStatus seriesStatus;// 短剧状态
    public VideoContentType contentType;// 短剧类型
    public UseStatus useStatus;// 短剧使用状态
    /**
     * The series' update note; a movie's running time in seconds is in duration.
     */
    public String updateInfo;
    public long duration;

    /**
     * The series id is stored in episodesId.
     */
    public String getSeriesId() {
        return episodesId;
    }

    public String getSeriesName() {
        return title;
    }

    public String getSeriesCover() {
        return cover;
    }

    public VideoContentType getSeriesType() {
        return contentType;
    }

    /**
     * Returns the same title as getSeriesName.
     */
    public String getEpisodesTitle() {
        return title;
    }

    public int getEpisodesCount() {
        return episodeCount;
    }

    /** The 1-based number of the series' last episode (episodes are numbered like VideoEpisode.getEpisodeIndex). */
    public long getLastEpisodeIndex() {
        // With 1-based numbering, the last episode's number equals the count. For example, 12
        // episodes end at index 12.
        return episodeCount;
    }

    /**
     * 追剧数text：更新数量 / 完结作品
     */
    public String getChasingText() {
        // Any status other than SeriesUpdating, including null, picks the completed-works string.
        // Both strings take the episode count as text, for example "12".
        if (seriesStatus == SeriesStatus.SeriesUpdating) {
            return ShortVideoServices.getApplication().getString(R.string.short_series_chasing_drama_update, String.valueOf(this.episodeCount));
        } else {
            return ShortVideoServices.getApplication().getString(R.string.short_series_chasing_drama_complete_works, String.valueOf(this.episodeCount));
        }
    }

    public VideoLikeModel toReportModel() {
        VideoLikeModel reportInfo = new VideoLikeModel();
        reportInfo.setFollowedCnt(this.followedCount);
        // Title and id are copied only when CollectionUtils.isNotBlank accepts them. Otherwise the
        // report keeps its own defaults.
        if (CollectionUtils.isNotBlank(this.title)) {
            reportInfo.setSeriesTitle(this.title);
        }
        // seriesStatus must be non-null here, because its value is read without a check.
        reportInfo.setEpisodesStatus(this.seriesStatus.getValue());
        if (CollectionUtils.isNotBlank(this.episodesId)) {
            reportInfo.setSeriesId(this.episodesId);
        }
        reportInfo.setEpisodeCnt(this.episodeCount);
        // Without a current episode, only the series-level fields above are filled.
        VideoEpisode currentVE = this.currentVideoData;
        if (currentVE != null) {
            reportInfo.setDuration(currentVE.duration);

            if (CollectionUtils.isNotBlank(currentVE.subtitle))
                reportInfo.setTitle(currentVE.subtitle);

            if (CollectionUtils.isNotBlank(currentVE.intro)) {
                reportInfo.setVideoDesc(currentVE.intro);
            }

            reportInfo.setDiggedCount(currentVE.diggedCount);
            reportInfo.setUserDigg(currentVE.unlocked);
            if (CollectionUtils.isNotBlank(currentVE.subTitle)) {
                reportInfo.setSubTitle(currentVE.subTitle);
            }
            reportInfo.setVideoWidth(currentVE.episodeStart);
            reportInfo.setVideoHeight(currentVE.episodeEnd);
            if (CollectionUtils.isNotBlank(currentVE.title)) {
                reportInfo.setColorDominate(currentVE.title);
            }
            reportInfo.setVid(currentVE.vid);
            // vidIndex comes from duration, which VideoEpisode uses for the episode's number in
            // its series.
            reportInfo.setVidIndex(currentVE.duration);

            // Falls back to Unknown's value when the episode has no platform type, so a report
            // built with a current episode always carries a platform value.
            if (currentVE.platformType != null) {
                reportInfo.setVideoPlatformType(currentVE.platformType.getValue());
            } else {
                reportInfo.setVideoPlatformType(VideoPlatformType.Unknown.getValue());
            }

            if (currentVE.contentType != null) {
                currentVE.contentType.getValue();
            }
        }
        return reportInfo;
    }
}
