/*
 * A piece of styled text with a type code and an offset. The two-argument constructor sets type to
 * -1.
 */
package app.cache.parse;

public class TextSegment {
    public int type;
    public CharSequence text;
    public int offset;

    public TextSegment(int span,CharSequence styledText, int originalIndex) {
        super();

        this.type = span;
        this.text = styledText;
        this.offset = originalIndex;
    }
    public TextSegment(CharSequence styledText, int originalIndex) {
        super();

        this.type = -1;
        this.text = styledText;
        this.offset = originalIndex;
    }
}
