/*
 * Fetches a series' detail over RPC and turns the response into a VideoDetailModel, and separately
 * throttles saving of a video's watch position. requestDetail simply delegates to
 * fetchVideoDetail. That method subscribes the VideoApi call on the RxJava io scheduler and maps
 * each response. The mapping reports the raw response, copies every video into a VideoEpisode,
 * then copies the series-level fields and makes the first episode current. reportWatchTime keeps
 * its call count in the instance's reportCount.
 */
package app.lorderex.util;

import android.text.TextUtils;

import app.player.api.CollectionUtils;
import app.rpc.RpcService;
import lorderex.delegate.service.PlayerRuntimeDelegate;
import app.lorderex.service.EventReporter;
import app.video.api.VideoApi;
import app.video.model.VideoDetailModel;
import app.video.model.VideoEpisode;

import com.belnevio.read.rpc.model.VideoData;
import com.belnevio.read.rpc.model.VideoDetailRequest;
import com.belnevio.read.rpc.model.VideoDetailResponse;
import com.belnevio.read.rpc.model.VideoDetailVideoData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

public class VideoDetailParser {

    /**
     * Counts reportWatchTime calls since the last save, and is reset to 0 on each save.
     */
    public int reportCount = 0;

    public Observable<VideoDetailModel> requestDetail(VideoDetailRequest request, String extra) {
        return fetchVideoDetail(request, extra);
    }

    /**
     * Nothing is requested until the returned Observable is subscribed; subscribeOn moves that
     * subscription onto the RxJava io scheduler.
     */
    public Observable<VideoDetailModel> fetchVideoDetail(VideoDetailRequest request, String str) {
        return RpcService.createService(VideoApi.class)
                .getVideoDetail(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        VideoDetailResponse response = (VideoDetailResponse) o;
                        EventReporter.report(response);
                        // If response.data is null this throws NullPointerException inside the
                        // mapper, which RxJava delivers as onError. A null videoData instead
                        // returns the model as its constructor left it.
                        VideoDetailVideoData videoData = response.data.videoData;
                        // reading the field initializes VideoDetailParserUtils
                        int defaultIndex = VideoDetailParserUtils.defaultIndex;

                        VideoDetailModel model = new VideoDetailModel();
                        if (videoData != null) {
                            List<VideoData> videos = videoData.videoList;
                            String seriesColor = videoData.seriesColorHex;
                            ArrayList<VideoEpisode> episodes = new ArrayList<>();
                            // An empty video list leaves episodes empty, so currentVideoData is
                            // not set below.
                            if (!CollectionUtils.PlayerUtils.isEmptyCollection(videos)) {
                                for (int i = 0; i < videos.size(); i++) {
                                    VideoData video = videos.get(i);
                                    VideoEpisode episode = new VideoEpisode();
                                    // A null entry still adds an episode holding only rank,
                                    // episodeCount and possibly seriesColor, so positions stay
                                    // aligned with the response list.
                                    if (video != null) {
                                        episode.vid = video.vid;
                                        episode.seriesId = video.seriesId;
                                        // name is filled from seriesId, not from a title field.
                                        episode.name = video.seriesId;
                                        episode.cover = video.cover;
                                        // the episode's number, which its readers take from the field named duration
                                        episode.duration = video.vidIndex;
                                        episode.title = video.title;
                                        episode.intro = video.videoDesc;
                                        episode.diggedCount = video.diggedCount;
                                        episode.userDigg = video.userDigg;
                                        episode.vertical = video.vertical;
                                        episode.followed = video.followed;
                                        episode.contentType = video.contentType;
                                        episode.subTitle = video.subTitle;
                                        episode.episodeCount = video.episodeCnt;
                                        episode.videoPlatform = video.videoPlatform;
                                        episode.categoryList = video.categoryList;
                                        episode.seriesColor = video.thumbColor;
                                        episode.videoWidth = video.videoWidth;
                                        episode.videoHeight = video.videoHeight;
                                        episode.disablePlay = video.disablePlay;
                                        episode.vidIndex = video.vidIndex;
                                    }
                                    // rank is the position in the response list, and episodeCount
                                    // is overwritten with the list size. For example, a server
                                    // episodeCnt of 80 on a 10-item list becomes 10 on each
                                    // episode.
                                    episode.rank = i;
                                    episode.episodeCount = videos.size();
                                    // A non-empty series-level color replaces each video's
                                    // thumbColor, while a null or empty one leaves thumbColor in
                                    // place.
                                    if (!TextUtils.isEmpty(seriesColor)) {
                                        episode.seriesColor = seriesColor;
                                    }
                                    if (!TextUtils.isEmpty(str)) {
                                    }
                                    episodes.add(episode);
                                }
                            }
                            // The series-level fields are copied after the loop. Unlike each
                            // episode, model.episodeCount keeps the server's episodeCnt rather
                            // than the list size.
                            model.episodesId = String.valueOf(videoData.seriesId);
                            model.showFollow = videoData.showFollow;
                            model.followed = videoData.followed;
                            model.episodeCount = videoData.episodeCnt;
                            model.followedCount = videoData.followedCnt;
                            model.episodesPlayCount = videoData.seriesPlayCnt;
                            model.episodesListTitle = videoData.episodeLeftText;
                            model.episodesListCountText = videoData.episodeRightText;
                            model.title = videoData.seriesTitle;
                            model.episodesIntroduction = videoData.seriesIntro;
                            model.episodesList = episodes;

                            // When any episode exists, currentVideoData is always element 0; with
                            // none it stays unset.
                            if (!CollectionUtils.PlayerUtils.isEmptyCollection(episodes)) {
                                model.currentVideoData = model.episodesList.get(0);
                            }
                            model.showSubTitle = videoData.showSubTitle;
                            model.isEpisodes = videoData.episode;
                            model.seriesStatus = videoData.seriesStatus;
                            model.useStatus = videoData.status;
                            model.cover = videoData.seriesCover;
                            model.videoPlatformType = videoData.videoPlatform;
                            model.authorAvatarUrl = videoData.authorAvatar;
                            model.authorNickName = videoData.authorNickname;
                            model.updateInfo = videoData.updateTag;
                            model.contentType = videoData.contentType;
                            model.duration = videoData.duration;
                        }
                        return model;
                    }
                });

    }

    /**
     * Saves the position under lastPlayedVid on every second call, or at once when force is true.
     * For example, unforced calls save on the 2nd, 4th, 6th and so on. A forced call also resets
     * the count, so the next unforced save comes two calls later. Because each save resets the
     * counter, it never grows past 2.
     */
    public void reportWatchTime(String lastPlayedVid, long currentPosition, boolean force) {
        reportCount++;
        if(force || reportCount >= 2) {
            PlayerRuntimeDelegate.instance.delegate.putLong(lastPlayedVid, currentPosition);
            reportCount = 0;
        }
    }
}
