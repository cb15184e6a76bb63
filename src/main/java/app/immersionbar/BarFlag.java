/*
 * Selects which system bars to hide: status, navigation, both, or none.
 */
package app.immersionbar;

public enum BarFlag {
    FLAG_HIDE_STATUS_BAR,
    FLAG_HIDE_NAVIGATION_BAR,
    FLAG_HIDE_BAR,
    FLAG_SHOW_BAR
}
