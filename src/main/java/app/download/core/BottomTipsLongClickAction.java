package app.download.core;

/**
 * Gives a count for an identifier, from an offset.
 */
public interface BottomTipsLongClickAction {
    long getCount(int identifier, int offset);
}
