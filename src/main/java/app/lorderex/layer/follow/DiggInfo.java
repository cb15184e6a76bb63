package app.lorderex.layer.follow;

/**
 * A like on an episode, sent with layer event 20008: the episode's vid and whether it is now liked.
 */
public final class DiggInfo {
    public final String vid;
    public final boolean digg;

    public DiggInfo(String vid, boolean digg) {
        this.vid = vid;
        this.digg = digg;
    }

    @Override
    public String toString() {
        return "DiggInfo(vid=" + vid + ", digg=" + digg + ")";
    }
}
