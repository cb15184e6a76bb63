package app.resource

import android.net.Uri

/** What a resource request was made from, and how it may be cached. */
class ProfileSettingsViewModel(val srcUri: Uri, val createTime: Long) {
    var scene = ""
    var memoryCache = false
    var cacheKey = ""
}
