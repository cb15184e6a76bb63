/*
 * Gives access to a page's activity and to one serializable extra; setExtraInfo stores its
 * argument through setExtra.
 */
package app.player.api;

import android.app.Activity;

import java.io.Serializable;

public interface ActivityHolder {
    Serializable getExtra();

    Activity getActivity();

    void setExtra(Serializable serializable);

    default void setExtraInfo(Serializable serializable) {
        setExtra(serializable);
    }
}
