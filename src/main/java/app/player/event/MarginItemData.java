package app.player.event;

/**
 * The 313 event: the margin the layers keep above the bottom of the video (the toolbar and cover
 * double margin; the loading layer takes marginBottom as it is).
 */
public class MarginItemData extends ItemData {
    public final int margin;
    public final int marginBottom;

    public MarginItemData(int margin, int marginBottom) {
        super(313);
        this.margin = margin;
        this.marginBottom = marginBottom;
    }
}
