package app.module;

/**
 * The module's gold-coin tab: takes the sync messages the server pushes for its icon.
 */
public interface GoldCoinTabHelper {
    void handleSyncMsg(String msg);
}
