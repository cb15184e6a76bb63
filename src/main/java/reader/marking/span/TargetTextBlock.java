/*
 * Describes a text range by a block id and start and end positions, each a paragraph index plus an
 * offset. equals and hashCode use those five ints and leave label out, and toString also omits id
 * and label.
 */
package reader.marking.span;

public class TargetTextBlock {

    // 段落起始索引
    public int startParaId;
    // 段落起始偏移
    public int startOffsetInPara;
    // 段落终点索引
    public int endParaId;
    // 段落终点偏移
    public int endOffsetInPara;

    public int id;

    public String label;


    /**
     * The parameter order is id, start paragraph, start offset, end paragraph, end offset.
     */
    public TargetTextBlock(int blockId, int startParaId, int startOffset, int endParaId, int endOffset) {
        id = blockId;
        this.startParaId = startParaId;
        this.startOffsetInPara = startOffset;
        this.endParaId = endParaId;
        this.endOffsetInPara = endOffset;
    }

    public int getId() {
        return id;
    }

    public int getStartParaId() {
        return startParaId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requires an exact class match, so a subclass instance never equals a plain
        // TargetTextBlock.
        if (o == null || TargetTextBlock.class != o.getClass())
            return false;

        TargetTextBlock that = (TargetTextBlock) o;

        if (id != that.id)
            return false;
        if (startParaId != that.startParaId) return false;
        if (startOffsetInPara != that.startOffsetInPara)
            return false;
        if (endParaId != that.endParaId)
            return false;
        return endOffsetInPara == that.endOffsetInPara;
    }

    @Override
    public int hashCode() {
        // Example: id 1 with the other four fields 0 gives 1*31^4 = 923521.
        int result = id;
        result = 31 * result + startParaId;
        result = 31 * result + startOffsetInPara;
        result = 31 * result + endParaId;
        result = 31 * result + endOffsetInPara;
        return result;
    }

    @Override
    public String toString() {
        return "TargetTextBlock{" +
                "startParaId=" + startParaId +
                ", startOffsetInPara=" + startOffsetInPara +
                ", endParaId=" + endParaId +
                ", endOffsetInPara=" + endOffsetInPara +
                '}';
    }
}
