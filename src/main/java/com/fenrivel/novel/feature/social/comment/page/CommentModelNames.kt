package com.fenrivel.novel.feature.social.comment.page

import app.social.comment.model.CommentDetailReplyModel
import app.social.comment.model.CommentLevel2Model
import app.social.comment.model.CommentModel
import app.social.comment.model.UserInfoModel

/** The comment pages' names for CommentModel's one-shot highlight flag and its text. */
var CommentModel.highlighted: Boolean
    get() = isMark
    set(value) {
        isMark = value
    }

val CommentModel.content: String?
    get() = text

/** The user and the reply that a level-2 comment answers. */
val CommentLevel2Model.replyToUser: UserInfoModel?
    get() = replyToUserInfo

val CommentLevel2Model.replyToId: Long
    get() = parentReplyId

val CommentDetailReplyModel.replyToId: Long
    get() = replyToReplyId
