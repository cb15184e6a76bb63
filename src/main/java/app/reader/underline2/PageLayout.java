/*
 * Immutable holder for one MarkingInfo, set once by the constructor and exposed as a public final
 * field.
 */
package app.reader.underline2;

import reader.marking.MarkingInfo;

public final class PageLayout {
    public final MarkingInfo layout;
    public PageLayout(MarkingInfo layout, boolean recompute) {        super();
        this.layout = layout;
    }

}
