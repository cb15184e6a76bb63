package com.fenrivel.novel.feature.social.comment.holder

import android.content.Context
import app.player.callback.openMinePage
import app.social.comment.model.UserInfoModel
import com.fenrivel.novel.feature.mine.IMine

/** The comment holders' name for opening a commenter's profile (IMine's action dialog). */
fun IMine.openProfilePage(context: Context?, encryptedUserId: String?, userId: String?, from: String?) =
    openMinePage(context, encryptedUserId, userId, from)

/** The holders' name for UserInfoModel's encrypted user id. */
val UserInfoModel.encodedUserId: String?
    get() = encryptedUserId
