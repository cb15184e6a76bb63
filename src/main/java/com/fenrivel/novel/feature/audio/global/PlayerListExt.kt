package com.fenrivel.novel.feature.audio.global

import app.audio.manager.AudioDataManager
import app.player.callback.AppUtils
import com.belnevio.reader.lib.datalevel.model.Catalog

/** The catalog of the book the data manager holds, as the play info consumer reports it; empty when none is loaded. */
fun AppUtils.getPlayerList(dataManager: AudioDataManager): List<Catalog> =
    dataManager.getBookInfo()?.catalogs ?: emptyList()
