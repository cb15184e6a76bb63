/*
 * Turns player and layer events into analytics calls on ShortPlayEventLogger instances.
 * bindReporter registers a reporter per vid, makes it the current one and stores the player used
 * for progress reads. Later calls look up a reporter by vid and fall back to the current one when
 * the vid is null or empty. handlePlayerEvent, reportEpisodeEnd and reportPauseClick act on that
 * looked-up reporter, while handleCurePlayEvent always uses the current reporter. Each branch sets
 * fields through chained setters and then fires one report call, so the setters must run before
 * the report they feed.
 */
package app.lorderex.listener

import android.text.TextUtils
import app.eventlog.ShortPlayEventLogger
import app.lorderex.layer.follow.DiggInfo
import app.lorderex.layer.model.CommonLayerEvent
import app.lorderex.layer.model.PanelAction
import app.lorderex.layer.model.PanelItemClickInfo
import app.player.api.CollectionUtils.PlayerUtils
import app.lorderex.service.page.PageRecorderHelper
import app.lorderex.service.provider.ProviderLocator
import app.shortvideo.speed.SpeedEvent
import app.util.TagLogger
import app.video.player.listener.VideoPlayer
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.cataloglayer.LordeRexEpisodeHolderFactory
import lorderex.progress.SeriesProgressInfo

/** The clicked episode's position in the list. */
private val LordeRexEpisodeHolderFactory.EpisodeItemClickInfo.index: Int
    get() = position

object LordeRexReporter {
    /**
     * Companion and instance are both this same object, so every accessor shares one registry, one
     * current reporter and one player.
     */
    @JvmField
    val Companion: LordeRexReporter = this
    @JvmField
    val instance: LordeRexReporter = this
    @JvmField
    val logger = TagLogger("LordeRexEventReporter", 3)
    /**
     * Maps vid to its reporter. A second bindReporter for the same vid replaces the earlier entry,
     * and nothing here removes entries.
     */
    val reportersByVid = mutableMapOf<String, ShortPlayEventLogger>()
    /** The reporters by vid, as the pages read them. */
    @JvmField
    val loggers: MutableMap<String, ShortPlayEventLogger> = reportersByVid
    /**
     * Another alias of the same map, so writes through any of the three names are seen through all
     * of them.
     */
    @JvmField
    val reporters: MutableMap<String, ShortPlayEventLogger> = reportersByVid
    /**
     * Reporter from the most recent bindReporter, used whenever a call gives no vid.
     */
    var currentReporter: ShortPlayEventLogger? = null
    /**
     * Read for the progress percent and the mute state, and replaced on each bind, even with null.
     */
    @JvmField
    var player: VideoPlayer? = null
    /**
     * Binding makes this reporter the fallback for calls with an empty vid and replaces the player
     * for every later progress read, even when the player passed in is null.
     */
    fun bindReporter(vid: String, videoReporter: ShortPlayEventLogger, player: VideoPlayer?) {
        this.player = player
        this.currentReporter = videoReporter
        reportersByVid[vid] = videoReporter
    }

    /**
     * Integer percentage of playback: current time times 100, divided by duration and truncated.
     * For example, 30000 of 120000 gives 25. Returns 0 with no player or a zero duration, which
     * avoids dividing by zero.
     */
    fun getProgressPercent(): Int {
        val player = player ?: return 0
        return if (player.getDuration() != 0) {
            (player.getCurrentPlaybackTime() * 100 / player.getDuration()).toInt()
        } else {
            0
        }
    }

    /**
     * TextUtils.isEmpty treats null and empty alike, so both return currentReporter. A non-empty
     * vid that was never bound yields null rather than the current reporter.
     */
    fun getReporter(vid: String?): ShortPlayEventLogger? {
        return if (TextUtils.isEmpty(vid)) {
            currentReporter
        } else {
            reportersByVid[vid]
        }
    }


    /**
     * Sends one click whose content depends on isNextEpisode. When no reporter is found, nothing
     * is sent and only an error-level log is written.
     */
    fun reportEpisodeEnd(vid: String?, isNextEpisode: Boolean) {
        val videoReporter: ShortPlayEventLogger? = getReporter(vid)
        if (videoReporter == null) {
            logger.log(6, "videoReporter is null")
            return
        }

        if (isNextEpisode) {
            videoReporter.setClickContent("next_episode")
        } else {
            videoReporter.setClickContent("watch_full_episodes")
        }
        videoReporter.reportClick()
    }

    /**
     * Both aliases forward unchanged to handlePlayerEvent.
     */
    fun notifyEvent(vid: String?, event: CommonLayerEvent) = handlePlayerEvent(vid, event)

    fun dispatchEvent(vid: String?, event: CommonLayerEvent) = handlePlayerEvent(vid, event)

    /**
     * Routes a layer event by its type to the reporter for vid, and types with no branch are
     * ignored. A missing reporter stops the call before any branch runs.
     */
    @JvmStatic
    fun handlePlayerEvent(vid: String?, event: CommonLayerEvent) {
        val videoReporter: ShortPlayEventLogger? = getReporter(vid)
        if (videoReporter == null) {
            logger.log(6, "videoReporter is null")
            return
        }
        when (event.type) {
            // Only stores the current progress on the reporter. Nothing is sent until a later
            // report call carries it.
            200 -> {
                var percent = getProgressPercent()
                videoReporter.setProgressPercent(percent)
                logger.log(3, "进度回调，percent=$percent,")
            }

            406 -> {
                logger.log(3, "activity生命周期Destroy(),")
                videoReporter.setClickContent("exit").reportClick()
            }

            // Uses the text of the event params as click content and sends it through the current
            // reporter, not the one looked up by vid.
            3017 -> {
                logger.log(3, "点击一键清屏")
                currentReporter?.setClickContent(event.params.toString())?.reportClick()
            }

            10003 -> {
                logger.log(3, "收到拖动滚动条结束，")
                // When the player is muted, the provider's play type becomes "continue". The 3008
                // branch later reads that value when its params are not a String.
                if (player != null && player!!.isMuted) {
                    ProviderLocator.getPlayerProvider().setPlayType("continue")
                }
                // Direction defaults to forward when params are not SeriesProgressInfo. The rank
                // sent is the progress percent computed at report time.
                var isForword = true
                val seriesProgressInfo = event.params as? SeriesProgressInfo
                if (seriesProgressInfo != null) {
                    isForword = seriesProgressInfo.isForward
                }
                videoReporter.setForward(isForword).setClickContent("progress").setRank(getProgressPercent())
                    .reportClick()
            }

            20008 -> {
                // Params that are not DiggInfo end the handler without a report.
                val diggInfo = event.params as? DiggInfo
                if (diggInfo == null) {
                    return
                }
                logger.log(3, "收到点赞, diggInfo = $diggInfo,")
                videoReporter.setClickContent("click_like")
                videoReporter.reportClick()
            }

            3008 -> {
                logger.log(3, "播控开始播放,")
                // Speed is reset to 1 first, so only a String params value raises it to 2. Other
                // params take the play type from the player provider.
                videoReporter.setPlaySpeed(1f)
                val channel = event.params
                if (channel == null || channel !is String) {
                    val fromPreviousInfo: String? = ProviderLocator.getPlayerProvider().getPlayType()
                    videoReporter.setPlayType(fromPreviousInfo)
                } else {
                    videoReporter.setPlayType(channel)
                    videoReporter.setPlaySpeed(2f)
                }
                videoReporter.markPlayStart()
                videoReporter.reportPlay()
            }

            3009 -> {
                logger.log(3, "播控播放暂停,")
                videoReporter.reportPlayOver()
            }

            3010 -> {
                logger.log(3, "播控播放结束,")
                // Ending forces speed 1 and progress 100 before the play-over report, whatever the
                // player's last progress was.
                videoReporter.setPlaySpeed(1f)
                videoReporter.setProgressPercent(100)
                videoReporter.reportPlayOver()
            }

            30004 -> {
                logger.log(3, "收到更多的点击,")
                videoReporter.setClickContent("video_more").reportClick()
            }

            30005 -> {
                logger.log(3, "收到更多面板上的具体点击,")
                val params = event.params
                if (params is PanelItemClickInfo && PanelAction.REPORT == null) {
                    videoReporter.setClickContent("report_video").reportClick()
                }
            }

            30006 -> {
                logger.log(3, "简介扩展被点击,")
                videoReporter.setClickContent("abstract_more").reportClick()
            }

            30007 -> {
                logger.log(3, "倍速播放，")
                val params = event.params
                // Non-SpeedEvent params end the handler. Each speed change closes the running play
                // segment with reportPlayOver and opens a new one with reportPlay at the new
                // speed.
                if (params !is SpeedEvent) return
                // A null isHighSpeed counts as false. Entering high speed tags the closed segment
                // "click" and the new one with the event's play type. Otherwise a click is sent
                // first and the tags swap, so the new segment is tagged "click".
                if (params.isHighSpeed == true) {
                    videoReporter.setPlayType("click").reportPlayOver()
                    videoReporter.setPlayType(params.playType).setPlaySpeed(params.speedValue).reportPlay()
                } else {
                    videoReporter.reportClick()
                    videoReporter.setPlayType(params.playType).reportPlayOver()
                    videoReporter.setPlayType("click").setPlaySpeed(params.speedValue).reportPlay()
                }
            }

            40003 -> {
                val itemClickInfo = event.params as? PanelItemClickInfo
                if (itemClickInfo == null) {
                    return
                }
                logger.log(3, "收到更多弹窗分辨率的点击, info=$itemClickInfo")
                videoReporter.setClickContent("quality").reportClick()
            }

            // Params that are not PanelItemClickInfo return early, and the rank is cleared to null
            // before the click.
            40004 -> {
                val clickInfo = event.params as? PanelItemClickInfo
                    ?: return
                logger.log(3, "收到分辨率选择的点击, info=$clickInfo")
                videoReporter.setClickContent("choose_quality").setRank(null).reportClick()
            }
        }
    }

    /**
     * Sends click_pause or click_continue through the reporter for vid, and a missing reporter
     * only logs.
     */
    fun reportPauseClick(vid: String?, isPause: Boolean) {
        val videoReporter: ShortPlayEventLogger? = getReporter(vid)
        if (videoReporter == null) {
            logger.log(6, "videoReporter is null")
            return
        }
        if (isPause) {
            videoReporter.setClickContent("click_pause")
        } else {
            videoReporter.setClickContent("click_continue")
        }
        videoReporter.reportClick()
    }

    /**
     * Acts on the current reporter only. With no reporter bound, every branch skips its reports,
     * but 3011 and 3012 still update the provider's followed flag.
     */
    fun handleCurePlayEvent(event: CommonLayerEvent) {
        when (event.type) {
            408 -> {
                logger.log(3, "下一个视频")
                currentReporter?.setClickContent("next_video")?.reportClick()
            }

            410 -> {
                logger.log(3, "上一个视频")
                currentReporter?.setClickContent("last_video")?.reportClick()
            }

            412 -> {
                logger.log(3, "举报")
                currentReporter?.setClickContent("feedback")?.reportClick()
            }

            30002 -> {
                logger.log(3, "收到底部目录点击,")
                currentReporter?.setClickContent("series_more")?.reportClick()
            }

            30003 -> {
                val info = event.params as? LordeRexEpisodeHolderFactory.EpisodeItemClickInfo
                if (info == null) {
                    return
                }
                logger.log(3, "收到选集item的点击, info=$info")
                // Rank is one-based, so list position 0 is sent as rank 1.
                currentReporter?.setClickContent("choose_video")
                currentReporter?.setRank(info.index + 1)
                currentReporter?.reportClick()
            }

            3011 -> {
                logger.log(3, "添加收藏,")
                // A follow click is sent only when the params read "video_player" or
                // "series_more". The follow report below is sent for any params, with their text
                // as the follow position.
                if ("video_player" == event?.params.toString() || "series_more" == event?.params.toString()) {
                    currentReporter?.setClickContent("follow_series")?.reportClick()
                }

                // The provider's followed flag is set even when there is no current reporter.
                ProviderLocator.getPlayerProvider().setFollowed(true)
                currentReporter?.withSeriesInfo()?.withVideoInfo()?.setFollowPosition(event.params.toString())?.reportFollow()
                currentReporter?.onFollowed()
            }

            // Same rules as the follow case, except the flag is cleared and onUnfollowed is
            // called.
            3012 -> {
                logger.log(3, "取消收藏,")
                if ("video_player" == event?.params.toString() || "series_more" == event?.params.toString()) {
                    currentReporter?.setClickContent("cancel_follow_series")?.reportClick()
                }
                ProviderLocator.getPlayerProvider().setFollowed(false)
                currentReporter?.withSeriesInfo()?.withVideoInfo()?.setFollowPosition(event.params.toString())?.reportFollow()
                currentReporter?.onUnfollowed()
            }

            3013 -> {
                logger.log(3, "详情页点击事件,")
                currentReporter?.setClickContent(event.params.toString())
                currentReporter?.reportPageClick()
            }

            3014 -> {
                logger.log(3, "进入详情页,")
                // enter_from is read from the current page recorder's extras and may be null.
                val fromPageInfo= PageRecorderHelper.getCurrentPageRecorder()
                currentReporter?.setEnterFrom(fromPageInfo.extraInfo.get("enter_from") as String?)
                currentReporter?.reportEnterPage()
            }

            3015 -> {
                logger.log(3, "退出详情页,")
                // Stay time is parsed from the params text, with 0 passed as the fallback value.
                currentReporter?.setStayTime(
                    PlayerUtils.parseLongOr(
                        event.params.toString(),
                        0L
                    )
                )
                currentReporter?.reportExitPage()
            }
        }
    }
}
