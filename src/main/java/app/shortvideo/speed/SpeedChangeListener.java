/*
 * Callback contract reporting whether high-speed playback is switched on or off.
 */
package app.shortvideo.speed;

public interface SpeedChangeListener {

    void setHighSpeed(boolean isHighSpeed);
}
