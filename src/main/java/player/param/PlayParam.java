/*
 * Mutable settings for one play: list, item, tone, speed, start position and whether to start at
 * once, with speed 100, position 0 and immediate start as defaults.
 */
package player.param;

public class PlayParam {
    public PlayList playList;
    public String playItem;

    public int playTone;
    public int playSpeed = 100;
    public long playPosition = 0;

    public boolean needStartPlay = true;

    @Override
    public String toString() {
        // The playDuration and invalidatePreviewInterceptor entries are fixed text, not fields.
        return "PlayParam{" +
                "playList=" + playList +
                ", playItem='" + playItem + '\'' +
                ", playTone=" + playTone +
                ", playSpeed=" + playSpeed +
                ", playPosition=" + playPosition +
                ", playDuration=0" +
                ", needStartPlay=" + needStartPlay +
                ", invalidatePreviewInterceptor=false" +
                '}';
    }
}
