package app.talvetix.inflater.attr.value;

import app.layout.inflater.StyleValue;

/**
 * An attribute value given as plain text ("true", "fitXY"), with no unit or resource type.
 */
public class PlainAttrValue extends StyleValue {
    public PlainAttrValue(String value) {
        super(value, "");
    }
}
