/*
 * Extends the series model with detail-page fields: play count, list title texts, introduction,
 * tag display, multi-episode flag, platform type and client-side author info. It prints these in
 * its log string. When they are set, it adds the cover and platform type on top of the report
 * model built by the parent.
 */
package app.video.model;

import android.text.TextUtils;

import com.belnevio.read.rpc.model.VideoPlatformType;

import app.jaldetra.VideoLikeModel;

/**
 * 短剧详情数据。
 */
public class VideoDetailModel extends VideoSeriesModel {
    public boolean showFollow;   // 是否显示追剧相关
    public long episodesPlayCount;   // 短剧播放量
    public String episodesListTitle;   // 分集列表的Title
    public String episodesListCountText;   // 分集列表的数量文案
    public String episodesIntroduction; // 短剧简介
    public boolean showSubTitle;    // 是否要显示短剧的tag信息
    public boolean isEpisodes; // 是否是合集剧，多集
    public VideoPlatformType videoPlatformType;

    //客户端额外
    public String authorNickName;
    public String authorAvatarUrl;

    @Override
    public String toString() {
        try {
            // Some labels differ from the fields they print: episodesTitle prints title,
            // episodesStatus prints seriesStatus and episodesCover prints cover. seriesColorHex is
            // always printed empty.
            return "VideoDetailModel{" +
                    "episodesId='" + episodesId + '\'' +
                    ", showFollow=" + showFollow +
                    ", followed=" + followed +
                    ", followedCnt=" + followedCount +
                    ", episodesPlayCount=" + episodesPlayCount +
                    ", episodeCnt=" + episodeCount +
                    ", episodesListTitle='" + episodesListTitle + '\'' +
                    ", episodesListCountText='" + episodesListCountText + '\'' +
                    ", episodesTitle='" + title + '\'' +
                    ", episodesIntroduction='" + episodesIntroduction + '\'' +
                    ", episodesStatus=" + seriesStatus +
                    ", episodesCover='" + cover + '\'' +
                    ", currentVideoData=" + currentVideoData +
                    ", episodesList=" + episodesList +
                    ", showSubTitle=" + showSubTitle +
                    ", isEpisodes=" + isEpisodes +
                    ", videoPlatformType=" + videoPlatformType +
                    ", authorNickName='" + authorNickName + '\'' +
                    ", authorAvatarUrl='" + authorAvatarUrl + '\'' +
                    ", seriesColorHex=''" +
                    '}';
        } catch (Exception e) {
            // Falls back to the inherited toString, which VideoSeriesModel does not override, so
            // it is Object's.
            return super.toString();
        }

    }


    @Override
    public VideoLikeModel toReportModel() {
        // seriesStatus must be non-null, since the parent reads its value without a check before
        // either override below applies.
        VideoLikeModel reportInfo = super.toReportModel();
        // The cover is set only here, not by the parent, and only when it is non-empty.
        if (!TextUtils.isEmpty(this.cover)) {
            reportInfo.setCover(this.cover);
        }

        // Replaces the platform type the parent took from currentVideoData (or Unknown), but only
        // when this model has its own.
        if (videoPlatformType != null) {
            reportInfo.setVideoPlatformType(videoPlatformType.getValue());
        }

        return reportInfo;
    }

}
