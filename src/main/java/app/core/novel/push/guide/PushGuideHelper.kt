package app.core.novel.push.guide

/** The push guide's event bus subscriber; one per process. */
class PushGuideHelper private constructor() {
    companion object {
        private val sharedInstance by lazy { PushGuideHelper() }

        @JvmStatic
        fun getInstance(): PushGuideHelper = sharedInstance
    }
}
