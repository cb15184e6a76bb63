package app.reader.selection;

import reader.marking.span.TargetTextBlock;

/**
 * A text range in a chapter, from (startParagraph, startOffset) to (endParagraph, endOffset), the end
 * offset exclusive. Mode 1 with no positive start paragraph stands for the chapter's title lines.
 */
public class TextRange {
    public int mode;
    public int startParagraph;
    public int startOffset;
    public int endParagraph;
    public int endOffset;

    public TextRange(int mode, int startParagraph, int startOffset, int endParagraph, int endOffset) {
        this.mode = mode;
        this.startParagraph = startParagraph;
        this.startOffset = startOffset;
        this.endParagraph = endParagraph;
        this.endOffset = endOffset;
    }

    /** The range a marked text block covers (mode 0). */
    public static TextRange of(TargetTextBlock block) {
        return new TextRange(0, block.startParaId, block.startOffsetInPara, block.endParaId, block.endOffsetInPara);
    }
}
