package app.novel.biz.ssconfig.model

import com.google.gson.annotations.SerializedName

/**
 * Remote setting of the audio notification: group 0 shows none; group 2 has backward/forward
 * buttons, the other groups previous/next.
 */
class AudioNotificationV425Model {
    @SerializedName("group")
    var group: Int = 0
}
