package app.lorderex.service.provider;

/**
 * Play state that the series reports carry from one event to the next: how the next play starts
 * ("continue" after a drag on a muted player, say) and whether the series is followed.
 */
public final class PlayerProvider {
    public static final PlayerProvider INSTANCE = new PlayerProvider();
    private String playType;
    private boolean followed;
    private int selectFlag;
    private int pendingResume;
    private int sourceType;

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    /**
     * How the next play starts, under the name the series page sets it.
     */
    public void setPlayEntrance(String entrance) {
        setPlayType(entrance);
    }

    public void setEnterFrom(String enterFrom) {
        setPlayType(enterFrom);
    }

    public void setEnterReason(String enterReason) {
        setPlayType(enterReason);
    }

    /**
     * Records how the user reached the next episode ("draw_next", "draw_pre").
     */
    public void record(String entrance) {
        setPlayType(entrance);
    }

    /**
     * An episode was picked on the landscape page.
     */
    public void markSelected() {
        setSelectFlag(1);
    }

    public int getSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(int selectFlag) {
        this.selectFlag = selectFlag;
    }

    /**
     * 1 when playback is to resume once the page is shown again.
     */
    public int getPendingResume() {
        return pendingResume;
    }

    public void setPendingResume(int pendingResume) {
        this.pendingResume = pendingResume;
    }

    /** How the next play starts ("continue", "exit_single_feed"), as the recommend feed reports it. */
    public void handleEvent(String event) {
        setPlayType(event);
    }

    /** pendingResume under the names the recommend feed reads and clears it by. */
    public int getState() {
        return getPendingResume();
    }

    public void setState(int state) {
        setPendingResume(state);
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }
}
