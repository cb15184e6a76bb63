/*
 * Contract for a card that reports its rectangle and visibility and receives named events with
 * JSON parameters.
 */
package app.lynx.card;

import android.graphics.Rect;

import org.json.JSONObject;

public interface CardEventListener {
    Rect getRect();

    boolean isVisible();

    void onEvent(String event, JSONObject params);
}
