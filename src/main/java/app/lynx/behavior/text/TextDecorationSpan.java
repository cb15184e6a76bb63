package app.lynx.behavior.text;

/**
 * A run of text with an underline and/or a line through it, in a style (4 solid, 8 double, 16
 * dotted, 32 dashed, 64 wavy) and a color.
 */
public class TextDecorationSpan {

    public final boolean underline;

    public final boolean lineThrough;

    public final int style;

    public final int color;

    public TextDecorationSpan(boolean underline, boolean lineThrough, int style, int color) {
        this.underline = underline;
        this.lineThrough = lineThrough;
        this.style = style;
        this.color = color;
    }
}
