package app.reader.css;

/** One "property: value" pair of a CSS rule. */
public class CssDeclaration {
    public final String property;
    public final String value;

    public CssDeclaration(String property, String value) {
        this.property = property;
        this.value = value;
    }
}
