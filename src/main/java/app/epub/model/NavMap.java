package app.epub.model;

import java.util.List;

/** The table of contents: its top-level entries. */
public class NavMap {
    public final List<NavPoint> navPoints;

    public NavMap(List<NavPoint> navPoints) {
        this.navPoints = navPoints;
    }
}
