/*
 * The two tabs of a follow list, each holding the lowercase string that getTab returns.
 */
package app.follow.tab;

public enum FollowTab {
    FOLLOWER("follower"),
    FOLLOWING("following");

    private final String tab;
    FollowTab(String s) {
        this.tab = s;
    }

    public final String getTab() {
        return this.tab;
    }
}
