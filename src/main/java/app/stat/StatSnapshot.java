/*
 * Marker type for the last reading stored in a stat record.
 */
package app.stat;

public interface StatSnapshot {
}
