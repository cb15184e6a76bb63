/*
 * Distinguishes WEB, LYNX and UNKNOWN view kinds.
 */
package dorveza.plugin.type;

public enum ViewType {
    UNKNOWN, WEB, LYNX;
}
