package app.novel.biz.common.config

import com.google.gson.annotations.SerializedName

/**
 * Setting "book_detail_add_post_v420": whether the reader's book detail page joins the book's post
 * cell in place of the review cell. Off unless the setting says so.
 */
class PostDetailConfig(
    @SerializedName("value")
    @JvmField
    val value: Boolean = false
)
