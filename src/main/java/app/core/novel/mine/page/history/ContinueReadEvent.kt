package app.core.novel.mine.page.history

/** Posted on the event bus when the cached continue-reading list changes. */
class ContinueReadEvent
