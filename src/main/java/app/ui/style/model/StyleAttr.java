/*
 * Describes one skinnable attribute: the resource id to resolve and the entry type that
 * StyleApplier uses to choose between color and drawable handling.
 */
package app.ui.style.model;

import app.util.StringBuilderHelper;

public class StyleAttr {
    public int styleId;
    public String attrName;
    public String entryName;
    /**
     * Compared with "color" and "drawable" in StyleApplier.applyToView.
     */
    public String entryType;

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderHelper.newBuilder("StyleAttr(mId=");
        builder.append(styleId);
        builder.append(", mAttrName=");
        builder.append(attrName);
        builder.append(", mEntryName=");
        builder.append(entryName);
        builder.append(", mEntryType=");
        return StringBuilderHelper.appendAndBuild(builder, entryType, ')');
    }
}
