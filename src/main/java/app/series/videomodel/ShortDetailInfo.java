/*
 * Snapshot of a video detail model with a position and vid. The constructor sets only the model
 * and position 0, leaving videoId null until it is assigned, and getVid and toString then show
 * null.
 */
package app.series.videomodel;

import app.video.model.VideoDetailModel;

public class ShortDetailInfo {
    public String videoId;
    public int videoPos;
    public VideoDetailModel videoDetail;

    public ShortDetailInfo(VideoDetailModel videoDetail) {
        this.videoPos = 0;
        this.videoDetail = videoDetail;
    }

    public VideoDetailModel getVideoDetailModel() {
        return videoDetail;
    }

    public String getVid() {
        return videoId;
    }

    @Override
    public String toString() {
        return "ShortDetailInfo{" +
                "mVideoDetailModel=" + videoDetail +
                ", mVideoPos=" + videoPos +
                ", mVid=" + videoId +
                '}';

    }

}
