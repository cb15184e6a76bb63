/*
 * Mutable state of one text selection: the chapter, the selected text and lines, the two handle
 * pointers, the press point and a vertical span.
 */
package reader.marking;

import java.util.ArrayList;
import java.util.List;

import app.ui.span.render.RangeSpanRenderer;

public class MarkingInfo {
    // 划线章节id
    public String chapterId;


    /**
     * Both line lists start as empty lists rather than null.
     */
    public List<RangeSpanRenderer> selectedLines = new ArrayList<>();

    public List<RangeSpanRenderer> visibleLines = new ArrayList<>();
    // 选中的文本
    public String selectedText;

    /**
     * The start and end handles are null until they are set.
     */
    public MarkingPointer startPointer;
    public MarkingPointer endPointer;


    public SelectPointInfo pressInfo;


    /**
     * startY and endY default to 0.
     */
    public float startY;
    public float endY;

    @Override
    public String toString() {
        return "MarkingInfo{" +
                "chapterId='" + chapterId + '\'' +
                ", selectedText='" + selectedText + '\'' +
                ", selectedLines=" + selectedLines +
                ", startPointer=" + startPointer +
                ", endPointer=" + endPointer +
                ", visibleLines=" + visibleLines +
                ", pressInfo=" + pressInfo +
                ", startY=" + startY +
                ", endY=" + endY +
                '}';
    }
}
