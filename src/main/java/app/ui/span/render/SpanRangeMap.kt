/*
 * Holds the characters of one run of laid-out text with their widths, plus two span maps over
 * character indexes: attribute maps keyed by range, and theme listeners per range keyed by class.
 * appendChar and deleteTail keep text, charWidths and totalWidth in step, and deleteTail also
 * clips attribute ranges to the shorter text. buildSpanRanges walks each attribute range index by
 * index against the ThemeController spans, sets the selection flag on their configs, fills
 * resultRanges with the winning controller per stretch and reports each range through
 * rangeCallback. Page show and hide events are passed on to attribute values and custom listeners.
 */
package app.ui.span.render

import app.reader.api.PageEventListener
import reader.model.range.IntSpan
import reader.model.range.Span as Range
import reader.page.theme.ThemeController
import reader.page.theme.ThemeListener
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.TreeMap

class SpanRangeMap(private val rangeLimit: Int) : PageEventListener {

    @JvmField var visible = false
    /**
     * Running sum of charWidths: appendChar adds each width and deleteTail subtracts the widths it
     * removes.
     */
    @JvmField var totalWidth = 0f
    /**
     * Called once per attribute range with the range, its attributes and a layer: 1 when there are
     * no ThemeController spans at all, otherwise the highest stroke among spans covering any of
     * its indexes, or -1 if none did.
     */
    @JvmField var rangeCallback: ((IntSpan, HashMap<String, Any>, Int) -> Unit)? = null

    private val text = StringBuilder(22)
    /**
     * One width per character of text, in the same order; deleteTail pops from the tail and counts
     * 0 for a missing entry.
     */
    @JvmField var charWidths = LinkedList<Float>()

    /**
     * Iterated in insertion order, so callbacks follow the order ranges were added; deleteTail
     * reinserts clipped ranges at the end.
     */
    @JvmField val attrsRangeMap = LinkedHashMap<IntSpan, HashMap<String, Any>>()
    private val rangeComparator = EntryComparator.INSTANCE

    /**
     * One listener per class for each range, keys sorted by EntryComparator; getSpansByClass and
     * the page events walk it in that order.
     */
    @JvmField val customRangeMap =
        TreeMap<IntSpan, HashMap<Class<out ThemeListener>, ThemeListener>>(rangeComparator)
    /**
     * Each pair is a stretch of indexes and the ThemeController that won it; rebuilt from empty on
     * every buildSpanRanges call.
     */
    @JvmField val resultRanges = ArrayList<Pair<IntSpan, ThemeController>>()

    fun appendChar(c: Char, charWidth: Float) {
        text.append(c)
        charWidths.add(charWidth)
        totalWidth += charWidth
    }

    override fun onPageShown() {
        this.visible = true
        when {
            attrsRangeMap.isNotEmpty() -> {
                for (value in attrsRangeMap.values) {
                    if (value.isNotEmpty()) {
                        value.iterator().forEach {
                            // Only values that are PageEventListener get the event; other
                            // attribute values are skipped.
                            when (it.value) {
                                is PageEventListener -> (it.value as PageEventListener).onPageShown()
                                else -> {
                                    // do nothing
                                }
                            }
                        }
                    }
                }
            }
        }
        when {
            customRangeMap.isNotEmpty() -> {
                for (value in customRangeMap.values) {
                    if (value.isNotEmpty()) {
                        value.iterator().forEach {
                            // Every custom listener, whatever its class, gets setNightMode(true)
                            // on show; onPageHidden sets it back to false.
                            it.value.setNightMode(true)
                        }
                    }
                }
            }
        }
    }

    override fun onPageHidden() {
        this.visible = false
        when {
            attrsRangeMap.isNotEmpty() -> {
                for (value in attrsRangeMap.values) {
                    if (value.isNotEmpty()) {
                        value.iterator().forEach {
                            when (it.value) {
                                is PageEventListener -> (it.value as PageEventListener).onPageHidden()
                                else -> {
                                    // do nothing
                                }
                            }
                        }
                    }
                }
            }
        }
        when {
            customRangeMap.isNotEmpty() -> {
                for (value in customRangeMap.values) {
                    if (value.isNotEmpty()) {
                        value.iterator().forEach {
                            it.value.setNightMode(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the text buffer directly, so an index outside 0 until length throws.
     */
    fun charAt(index: Int): Char {
        return text[index]
    }

    fun buildSpanRanges() {
        resultRanges.clear()

        val spanRanges = getSpansByClass(ThemeController::class.java)

        // With no controller spans, every attribute range is reported with layer 1 and
        // resultRanges stays empty.
        if (spanRanges.isEmpty()) {
            for ((itemRange, itemAttrs) in attrsRangeMap) {
                rangeCallback?.invoke(itemRange, itemAttrs, 1)
            }
            return
        }

        for ((key, itemAttrs) in attrsRangeMap) {

            var start = key.lower
            val end = key.upper
            // previousResultItem is the winner of the stretch that began at
            // startWithSelectionResult; previousSelectionResult is the selected listener. Both,
            // and selectionLayer, reset per attribute range but carry across its indexes.
            var previousResultItem: Pair<IntSpan, ThemeController>? = null
            var previousSelectionResult: Pair<IntSpan, ThemeController>? = null

            var selectionLayer = -1
            var startWithSelectionResult = -1

            // Visits each index in [lower, upper) once; a span covers an index when lower <= index
            // < upper.
            while (start < end) {
                var nextResultItem: Pair<IntSpan, ThemeController>? = null
                var padding = 1
                for ((innerRange, listeners) in spanRanges) {
                    if (start >= innerRange.lower && start < innerRange.upper) {
                        for (itemListener in listeners) {
                            // The winner at an index is the covering listener with the greatest
                            // config.padding, ties going to the later one; a padding below 1 never
                            // wins, leaving the index unowned.
                            if (padding <= itemListener.config.padding) {
                                nextResultItem = Pair(innerRange, itemListener)
                                padding = itemListener.config.padding
                            }
                            val stroke = itemListener.config.stroke
                            // The first listener met in this attribute range is selected outright
                            // and sets the layer to its stroke.
                            if (selectionLayer == -1) {
                                // 第一个selection，直接选中。
                                selectionLayer = stroke
                                previousSelectionResult = Pair(innerRange, itemListener)
                                itemListener.config.setSelection(rangeLimit, true)
                            } else {
                                // stroke 更大的 selection 覆盖更小的
                                if (stroke < selectionLayer) {
                                    itemListener.config.setSelection(rangeLimit, false)
                                } else if (stroke == selectionLayer
                                    && previousSelectionResult != null
                                    && previousSelectionResult.first != innerRange
                                    && previousSelectionResult.second != itemListener
                                ) {
                                    // 同层且相交时，由后覆盖前
                                    var oldRange = previousSelectionResult.first
                                    var currentRange: Range<*>? = innerRange

                                    // Compares the selected span's bounds with this one's; only
                                    // whether currentRange ends up null decides the switch.
                                    val cmpLower = oldRange.lower.compareTo(innerRange.lower)
                                    val cmpUpper = oldRange.upper.compareTo(innerRange.upper)
                                    when {
                                        cmpLower <= 0 && cmpUpper > 0 -> {
                                            // 完全覆盖
                                        }
                                        cmpLower >= 0 && cmpUpper <= 0 -> {
                                            // 包含, 保留原有
                                            currentRange = oldRange
                                        }
                                        else -> {
                                            // Takes the larger lower and smaller upper, the
                                            // intersection: old [0,4) and new [2,6) give [2,4), so
                                            // the new span is selected; old [0,2) and new [3,5)
                                            // give lower 3, upper 2, so null and the old selection
                                            // stays.
                                            val lower = if (cmpLower <= 0) {
                                                innerRange.lower
                                            } else {
                                                oldRange.lower
                                            }

                                            val upper = if (cmpUpper >= 0) {
                                                innerRange.upper
                                            } else {
                                                oldRange.upper
                                            }
                                            currentRange = if (lower < upper) {
                                                // 相交
                                                Range(lower, upper)
                                            } else {
                                                null
                                            }
                                        }
                                    }

                                    // On any overlap or nesting the earlier selection is cleared
                                    // and this listener takes it, so the later span wins at equal
                                    // stroke.
                                    if (currentRange != null) {
                                        previousSelectionResult.second.config.setSelection(
                                            rangeLimit,
                                            false
                                        )
                                        previousSelectionResult =
                                            Pair(innerRange, itemListener)
                                        itemListener.config.setSelection(rangeLimit, true)
                                    }
                                } else if (stroke > selectionLayer) {
                                    previousSelectionResult?.let { it.second.config.setSelection(rangeLimit, false) }
                                    previousSelectionResult =
                                        Pair(innerRange, itemListener)
                                    itemListener.config.setSelection(rangeLimit, true)
                                    selectionLayer = stroke
                                }
                            }
                        }
                    }
                }
                // 批量搜集
                if (previousResultItem != null) {
                    // When the winner changes, the stretch the old winner held, from
                    // startWithSelectionResult up to this index, is closed; pairs compare by range
                    // and controller, so one controller across consecutive indexes stays one
                    // stretch.
                    if (previousResultItem.first != nextResultItem?.first ||
                        previousResultItem.second != nextResultItem.second
                    ) {
                        resultRanges.add(
                            Pair(
                                IntSpan(startWithSelectionResult, start),
                                previousResultItem.second
                            )
                        )
                    }
                }
                // Starts a new stretch whenever the winner changes, including to null where no
                // span covers the index.
                if (previousResultItem == null && nextResultItem != null || previousResultItem != nextResultItem) {
                    startWithSelectionResult = start
                    previousResultItem = nextResultItem
                }
                start++
            }

            // Closes the last stretch at the attribute range's upper bound, clipping a span that
            // reaches past it: range [0,5) and span [3,8) give [3,5). Skipped when the final
            // stretch has no winner.
            if (startWithSelectionResult != end && previousResultItem != null) {
                resultRanges.add(
                    Pair(
                        IntSpan(startWithSelectionResult, end),
                        previousResultItem.second
                    )
                )
            }
            // Runs after the walk so selectionLayer holds the highest stroke seen in this range.
            rangeCallback?.invoke(key, itemAttrs, selectionLayer)
        }
    }

    /**
     * Removes the last count characters and their widths and returns the width removed; a count
     * above length changes nothing and returns 0. With text abcd and widths 1,2,3,4, deleteTail(2)
     * leaves ab, lowers totalWidth from 10 to 3 and returns 7.
     */
    fun deleteTail(count: Int): Float {
        var removeWidth = 0f
        if (count <= length) {
            text.delete(text.length - count, text.length)
            for (i in 0 until count) {
                val w = charWidths.removeLastOrNull() ?: 0f
                removeWidth += w
            }

            totalWidth -= removeWidth
            val currentTextLength = length

            // 下方处理的residualEntries为存在删除范围的Entry
            val residualEntries = arrayListOf<Map.Entry<IntSpan, HashMap<String, Any>>>()
            // Entries flagged by the EntryFilter built from the new length are dropped; those it
            // puts into residualEntries are put back below.
            attrsRangeMap.entries
                .removeAll(EntryFilter(currentTextLength, residualEntries))

            // 把'被截断'的Range从原来的集合中移除，再把新Range插入集合。
            for (entry in residualEntries) {
                // Each keeps its lower bound and value, takes the new length as upper bound, and
                // moves to the end of the insertion order.
                attrsRangeMap[IntSpan(entry.key.lower, currentTextLength)] = entry.value
            }
        }
        return removeWidth
    }

    /** The ranges of the spans of clazz (getSpansByClass), as the line renderers ask for them. */
    fun <T : ThemeListener> rangesOf(clazz: Class<T>): LinkedHashMap<IntSpan, MutableList<T>> = getSpansByClass(clazz)

    /**
     * Builds a new map on each call: for each customRangeMap range in sorted order, the listeners
     * whose runtime class is clazz or a subtype; ranges with no match are left out.
     */
    fun <T : ThemeListener> getSpansByClass(clazz: Class<T>): LinkedHashMap<IntSpan, MutableList<T>> {
        val item = LinkedHashMap<IntSpan, MutableList<T>>()
        for ((entryRange, listenerMap) in customRangeMap) {
            for (listener in listenerMap) {
                if (clazz.isAssignableFrom(listener.value::class.java)) {
                    var itemList = item[entryRange]
                    if (itemList == null) {
                        itemList = ArrayList()
                        item[entryRange] = itemList
                    }
                    itemList.add(listener.value as T)
                }
            }
        }
        return item
    }

    /** appendChar under the name the text layout calls. */
    fun addChar(c: Char, charWidth: Float) = appendChar(c, charWidth)

    /** buildSpanRanges under the name the line renderer calls after its spans change. */
    fun rebuildResultRanges() = buildSpanRanges()

    /** The number of characters, one span slot each, as the layout sizes positions by. */
    fun getSpanCount(): Int = length

    /** getSpansByClass under the name the selection helper calls. */
    @Suppress("UNCHECKED_CAST")
    fun <T : ThemeListener> findSpans(clazz: Class<out T>): LinkedHashMap<IntSpan, MutableList<T>> = getSpansByClass(clazz as Class<T>)

    val length: Int
        get() = text.length

    override fun toString(): String = text.toString()
}
