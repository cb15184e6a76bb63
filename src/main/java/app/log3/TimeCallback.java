/*
 * Single-method callback receiving a long count of milliseconds until finished.
 */
package app.log3;

public interface  TimeCallback {
    void onTick(long millisUntilFinished);
}
