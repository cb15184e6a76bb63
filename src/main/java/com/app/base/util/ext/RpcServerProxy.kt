package com.app.base.util.ext

import app.player.callback.AppUtils
import app.rpc.api.UgcCommentApi

/** The comment and post server calls, as the post detail page reaches them. */
fun rpcServerProxy(): UgcCommentApi = AppUtils.commentApi()
