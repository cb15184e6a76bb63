package reader.core;

import reader.TextLineBuilder;
import reader.model.range.IntSpan;

/**
 * One laid-out text line as a DefaultFrameController styles it: its type, font size and paddings.
 * The paddings set here are written back to the line when the styling is done.
 */
public final class LineContext {
    public final TextLineBuilder line;
    public final Integer lineType;
    public final float fontSize;
    public float paddingTop;
    public float paddingBottom;

    public LineContext(TextLineBuilder line) {
        this.line = line;
        this.lineType = line.lineType;
        this.fontSize = line.textSize;
        this.paddingTop = line.paddingTop;
        this.paddingBottom = line.paddingBottom;
    }

    /** Sets the span attribute key to value over range. */
    public void putSpan(String key, int value, IntSpan range) {
        line.addSpan(key, value, range);
    }

    public int getTextLength() {
        String text = line.getText();
        return text == null ? 0 : text.length();
    }

    /** Hands the paddings set while styling back to the line. */
    public void apply() {
        line.paddingTop = paddingTop;
        line.paddingBottom = paddingBottom;
    }
}
