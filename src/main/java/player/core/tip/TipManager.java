package player.core.tip;

import java.util.ArrayList;
import java.util.List;

import app.image.TaggedLogger;
import player.core.tip.model.TipQueue;

/**
 * The tip queues showing now. Tips can be turned off as a whole (disabled); then the interceptors'
 * tips are not collected.
 */
public final class TipManager {
    public static final TaggedLogger logger = new TaggedLogger("TipManager");
    public static final List<TipQueue> tipList = new ArrayList<>();
    public static volatile boolean disabled;

    private TipManager() {
    }

    public static boolean isDisabled() {
        return disabled;
    }

    public static boolean isShowing() {
        synchronized (tipList) {
            return !tipList.isEmpty();
        }
    }

    /**
     * Drops the queues still listed: playback has started, so they are no longer showing.
     */
    public static void clearTips() {
        synchronized (tipList) {
            tipList.clear();
        }
    }
}
