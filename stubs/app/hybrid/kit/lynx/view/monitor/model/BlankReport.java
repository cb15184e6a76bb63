// Stands in for the hybrid monitor kit's blank-page report; written from its callers: the report's fields.
package app.hybrid.kit.lynx.view.monitor.model;

public class BlankReport {
    public int type;
    public float effectivePercentage;
    public int height;
    public int width;
    public int alpha;
    public int elementCount;
    public int networkQuality;
    public int networkSpeed;
    public String channel;
    public float blankRatio;
    public long totalElapse;
    public long detectElapse;
    public long checkElapse;
    public String url;
    public long startTime;
    public String bitmapPath;
    public int bitmapWidth;
    public int bitmapHeight;
}
