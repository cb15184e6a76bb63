package reader;

import app.ui.span.render.TextLine;

import java.util.ArrayList;
import java.util.List;

/**
 * One laid-out line of text: the words it holds, whether its last word was hyphenated, and its
 * line type (1 marks a title line, which the paragraph styling treats apart).
 */
public class TextLineBuilder extends TextLine {
    public boolean hyphenated;
    public List<String> lineWords = new ArrayList<>();

    public TextLineBuilder() {
    }

    /**
     * The words of the line.
     */
    public final List<String> getSegments() {
        return lineWords;
    }
}
