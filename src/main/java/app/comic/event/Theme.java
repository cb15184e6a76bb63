/*
 * Three reader themes, with NOT_SET first so its ordinal is 0.
 */
package app.comic.event;

public enum Theme {
    NOT_SET,
    THEME_WHITE,
    THEME_BLACK
}
