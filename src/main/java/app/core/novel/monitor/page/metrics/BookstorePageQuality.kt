package app.core.novel.monitor.page.metrics

/** The first-load metrics of the book store page; the name the store page imports. */
typealias BookstorePageQuality = bookstore.loadmetrics.FirstLoadMetrics
