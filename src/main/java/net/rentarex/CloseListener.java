/*
 * Empty marker type for listeners told when a response stream closes.
 */
package net.rentarex;

public interface CloseListener {
}
