package app.layout.inflater;

/**
 * The value of one style attribute written by the layout factories, as text with its kind (a unit
 * such as "dp", or a resource type such as "color").
 */
public class StyleValue {
    public final String value;
    public final String kind;

    public StyleValue(String value, String kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return value + kind;
    }
}
