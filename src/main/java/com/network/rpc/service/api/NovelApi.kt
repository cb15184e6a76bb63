package com.network.rpc.service.api

import app.player.callback.getCommentApi
import app.rpc.api.UgcCommentApi
import com.fenrivel.novel.rpc.model.DelNovelCommentRequest
import com.fenrivel.novel.rpc.model.ReportCommentRequest

/** The comment RPC service under the name the post detail view model calls it by. */
object NovelApi {
    @JvmStatic
    fun getInstance(): UgcCommentApi = getCommentApi()

    @JvmStatic
    fun reportCommentRxJava(request: ReportCommentRequest) = getInstance().reportCommentRxJava(request)

    @JvmStatic
    fun delNovelCommentRxJava(request: DelNovelCommentRequest) = getInstance().delNovelCommentRxJava(request)
}
