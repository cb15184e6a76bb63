/*
 * Callback for one result, given as an integer code and a message.
 */
package app.image;

public interface ResultCallback {
    void onResult(int code, String msg);
}
