/*
 * Serializable options object constructed from two booleans and an int flag word.
 */
package app.player.api;

import java.io.Serializable;

public final class PlayerOptions implements Serializable {
    private static final long serialVersionUID = 0;

    public PlayerOptions(boolean first, boolean second, int flags) {
        int firstMask = flags & 1;
        int secondMask = flags & 2;
    }
}
