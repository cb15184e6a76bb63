/*
 * Empty marker interface declaring no methods for implementers to supply.
 */
package app.ui.callback2;

public interface PlayerTag {
}
