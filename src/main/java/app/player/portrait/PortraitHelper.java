/*
 * Returns 0 for any portrait object, null included, without reading it.
 */
package app.player.portrait;

import com.ss.ttvideoengine.portrait.IPortrait;

public final class PortraitHelper {
    public static int getPortraitValue(IPortrait portrait) {
        return 0;
    }
}
