/*
 * Contract for any object that reports a single int index through getIndex.
 */
package app.shortvideo.gesture;

public interface GestureMetrics {
    int getIndex();
}
