/*
 * Holds a list of UnderlineData in a public final field; the constructor stores the given list
 * reference without copying it.
 */
package app.reader.underline2;

import java.util.List;

import reader.underline.UnderlineData;

public final class UnderlineGroup {
    public final List<UnderlineData> underlines;

    public UnderlineGroup(List<UnderlineData> underlines) {
        super();
        this.underlines = underlines;
    }

}
