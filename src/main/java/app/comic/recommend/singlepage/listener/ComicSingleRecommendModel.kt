package app.comic.recommend.singlepage.listener

/** The name the comic recommend layouts use for one section of the single recommend page. */
typealias ComicSingleRecommendModel = ComicSingleRecommendModelV2
