package app.novel.biz.config.comic

/**
 * The label shown on comic covers in the search results. Empty until something sets it; the cards
 * then show the app's own "comics" string.
 */
object ComicLabelConfig {
    @JvmStatic
    var comicLabel: String = ""
}
