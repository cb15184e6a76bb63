package app.core.novel.service.series

import app.series.event.SeriesEvent

/** The series screens' bus event (SeriesEvent), under the name the store page subscribes to. */
typealias SeriesPageEvent = SeriesEvent
