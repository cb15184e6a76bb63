package com.fenrivel.biz.pages.reader.history.record

/**
 * Which reading records a history query returns.
 */
enum class HistoryQueryType {
    DEFAULT
}
