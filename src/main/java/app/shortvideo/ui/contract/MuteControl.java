/*
 * Single-method contract for turning muting on or off.
 */
package app.shortvideo.ui.contract;

public interface MuteControl {
    void setMuted(boolean muted);
}
