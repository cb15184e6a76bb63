package app.reader.css;

/** One selector of a CSS rule ("p", ".note", "p.note"); name and text hold the same selector text. */
public class CssSelector {
    public final String name;
    public final String text;

    public CssSelector(String name) {
        this.name = name;
        this.text = name;
    }
}
