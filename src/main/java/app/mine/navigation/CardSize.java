/*
 * Two card size choices, SMALL and NORMAL, in that ordinal order.
 */
package app.mine.navigation;

public enum CardSize {
    SMALL, NORMAL
}
