package com.belnevio.read.component.shortvideo.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.lorderex.layer.cure.CurePlayEventHandler
import app.lorderex.service.ShortVideoServices
import app.playevent.CurePlayEventForwarder
import app.video.model.ShortVideoParams
import com.belnevio.read.component.shortvideo.impl.LordeRexActivity
import lorderex.docker.SeriesDocker

/**
 * Entry of the short series component: its docker holds the services the host app provides, and it
 * opens the series page.
 */
class LordeRexApi private constructor() {
    @JvmField
    val docker = SeriesDocker()

    fun getDocker(): SeriesDocker = docker

    /** The series' cure-play event handler, to which the toolbar and report options hand their events. */
    fun getSeriesReporter(): CurePlayEventHandler = CurePlayEventForwarder.instance

    /**
     * Opens the series page at the given episode and playback time; from an activity it is started
     * for a result.
     */
    fun openLordeRexActivityForResult(params: ShortVideoParams) {
        val context: Context = params.activity ?: params.context ?: ShortVideoServices.getApplication()
        val intent = Intent(context, LordeRexActivity::class.java)
        intent.putExtra("short_series_id", params.episodesId)
        intent.putExtra("enter_from", params.pageRecorder)
        intent.putExtra("key_video_force_pos", params.episodeIndex)
        intent.putExtra("key_single_force_vid_pos", params.playbackTime.toLong())
        if (context is Activity) {
            context.startActivityForResult(intent, REQUEST_CODE_SERIES)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    companion object {
        const val REQUEST_CODE_SERIES = 1001

        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LordeRexApi() }

        @JvmStatic
        fun getInstance(): LordeRexApi = holder

        @JvmStatic
        fun get(): LordeRexApi = holder

        @JvmStatic
        fun inst(): LordeRexApi = holder
    }
}
