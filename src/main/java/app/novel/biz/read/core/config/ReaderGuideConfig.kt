package app.novel.biz.read.core.config

import app.reader.chapter.ReaderConfig

/**
 * The reader guides that have been shown, as kept by ReaderConfig.
 */
object ReaderGuideConfig {

    @JvmStatic
    val isGuideUnderlineCatalogShown: Boolean
        get() = ReaderConfig.guideUnderlineCatalogShown
}
