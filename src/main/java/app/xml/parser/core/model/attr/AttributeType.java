package app.xml.parser.core.model.attr;

/**
 * The XML attribute types; UNKNOWN for a name that is none of them.
 */
public enum AttributeType {
    CDATA, ID, IDREF, IDREFS, NMTOKEN, NMTOKENS, ENTITY, ENTITIES, NOTATION, UNKNOWN;

    public static AttributeType fromString(String name) {
        if (name != null) {
            for (AttributeType type : values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }
}
