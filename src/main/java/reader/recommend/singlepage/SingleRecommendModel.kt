package reader.recommend.singlepage

/** The name the reader's recommend layout uses for one section of the single recommend page. */
typealias SingleRecommendModel = SingleRecommendModelV2
