package app.core.novel.api.mine

/** The size of an author's tag icon as the mine page names it. */
typealias CardType = app.mine.navigation.CardSize
