/*
 * A chapter id paired with a target text block forms a value whose equality and hash depend only
 * on those two. markingInfo and range are ignored, so a block with changed marking still matches
 * in sets and maps.
 */
package app.reader.highlight.bean

import reader.marking.MarkingInfo
import reader.marking.span.TargetTextBlock

class HighlightBlock(@JvmField val chapterId: String, @JvmField val textBlock: TargetTextBlock) {

    @JvmField
    var markingInfo: MarkingInfo? = null

    /** The block's text range, as the share and highlight line lookups read it. */
    @JvmField
    val range: app.reader.selection.TextRange = app.reader.selection.TextRange.of(textBlock)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as HighlightBlock
        if (chapterId != other.chapterId) return false
        return textBlock == other.textBlock
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, so equal blocks always hash alike.
        return chapterId.hashCode() * 31 + textBlock.hashCode()
    }

    override fun toString(): String = "HighlightBlock(chapterId='$chapterId', textBlock=$textBlock, markingInfo=$markingInfo)"
}
