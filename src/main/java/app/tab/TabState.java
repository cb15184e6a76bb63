/*
 * Two icon states, used as keys into TabConfig.getFilePaths to pick an animation file.
 */
package app.tab;

public enum TabState {
    Select,
    Unselect
}
