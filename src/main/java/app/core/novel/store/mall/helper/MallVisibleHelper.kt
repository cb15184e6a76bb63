package app.core.novel.store.mall.helper

/** Per-page helper of the mall's visibility; the page holds one. */
class MallVisibleHelper
