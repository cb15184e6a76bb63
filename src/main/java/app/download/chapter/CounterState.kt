package app.download.chapter

/**
 * Batch tally: index counts successes, count failures, against capacity.
 */
class CounterState(val capacity: Int) {
    var index = 0
    var count = 0
}
