/*
 * A PageMarker carrying one boolean that is fixed at construction.
 */
package app.comic.event;

public class ReadingFlag implements PageMarker {
    public ReadingFlag(boolean flag) {
        this.enabled = flag;
    }

    public final boolean enabled;
}
