/*
 * Finds the one underline config shared by a text selection across all its lines, or returns null.
 * Each selected line's part of the selection is turned into line-local offsets and matched against
 * the line's custom ranges to find an enclosing underline span. That span's config is then
 * compared with the ones found on earlier lines.
 */
package reader.underline

import reader.marking.MarkingInfo
import reader.model.range.IntSpan
import reader.underline.UnderlineSpan2 as UnderlineSpan
import reader.underline.UnderlineSpan2.UnderlineSpanConfig

/** 解析选中范围内段落下划线配置的工具类 */
object UnderlineSpanResolver {

    /**
     * 根据选中范围解析段落下划线配置：
     * 选中各行中的 UnderlineSpan 需拥有相同的 UnderlineSpanConfig，
     * 且 visibleLines 中被选中的行必须带有 UnderlineSpan，否则返回 null。
     */
    fun findUnderlineConfig(markingInfo: MarkingInfo?): UnderlineSpanConfig? {
        if (markingInfo == null) {
            return null
        }
        val selectedLines = markingInfo.selectedLines
        val visibleLines = markingInfo.visibleLines
        if (selectedLines == null || selectedLines.isEmpty()) {
            return null
        }
        var config: UnderlineSpanConfig? = null
        var matched = false
        for (index in selectedLines.indices) {
            val line = selectedLines[index]
            // 选中范围起止需要转换成对 text 的范围
            val start = if (index == 0) markingInfo.startPointer.offset - line.baseIndex else 0
            val end = if (index == selectedLines.size - 1) {
                markingInfo.endPointer.offset - line.baseIndex
            } else {
                line.text.length
            }
            val rangeStore = line.rangeStore
            // 查找包含选中范围的 UnderlineSpan
            val map: LinkedHashMap<IntSpan, UnderlineSpan>? = if (start >= end) {
                null
            } else {
                val found = LinkedHashMap<IntSpan, UnderlineSpan>()
                for ((range, spans) in rangeStore.customRangeMap.entries) {
                    require(start <= end) { "lower must be less than or equal to upper" }
                    // Only a range enclosing the whole [start, end] counts, and the loop stops at
                    // the first such range holding an underline span, so the map has at most one
                    // entry; enclosing ranges without one are skipped.
                    if (start >= range.lower && end <= range.upper) {
                        val spanEntry = spans.entries.firstOrNull {
                            UnderlineSpan::class.java.isAssignableFrom(it.key)
                        } ?: continue
                        found[range] = spanEntry.value as UnderlineSpan
                        break
                    }
                }
                found
            }
            if (map != null && map.isNotEmpty()) {
                // 所有 UnderlineSpan 须拥有相同的 UnderlineSpanConfig
                for (span in map.values) {
                    // 只处理 UnderlineSpan 本身，不含其子类
                    if (span.javaClass == UnderlineSpan::class.java) {
                        val spanConfig = span.config
                        if (spanConfig is UnderlineSpanConfig) {
                            // A config that differs from an earlier line's means there is no
                            // common config, so null is returned.
                            if (config != null && config != spanConfig) {
                                return null
                            }
                            config = spanConfig
                            matched = true
                        }
                    }
                }
            } else if (visibleLines.contains(line)) {
                // visibleLines 中的行没有 UnderlineSpan 时返回 null
                matched = false
                break
            }
        }
        // True only when some exact UnderlineSpan with a config was found and no visible selected
        // line lacked one; lines outside visibleLines that have no span are passed over.
        return if (matched) config else null
    }
}
