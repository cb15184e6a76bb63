/*
 * Holds one int type; DEFAULT, built once at class load and aliased by config, supplies the value
 * that every static check tests against fixed code sets.
 */
package abtest.config;

import lorderex.delegate.player.PlayerInfoDelegate;

public final class NetworkType {
    public final int type;
    public static final NetworkType Companion = null;
    /**
     * Mask 1 has its low bit set, so the constructor ignores the passed 0 and takes
     * getPlayerType() instead.
     */
    public static final NetworkType DEFAULT = new NetworkType(0, 1);
    /**
     * The same group read as the immersive style.
     */
    public static final NetworkType config = DEFAULT;


    public static final boolean isMobileFast() {
        return DEFAULT.type == 3 || DEFAULT.type == 5;
    }

    public static final boolean isNotNone() {
        return DEFAULT.type != 0;
    }

    public static final boolean isConnected() {
        return DEFAULT.type == 1 || DEFAULT.type == 2 || DEFAULT.type == 4;
    }

    public NetworkType(int type, int mask) {
        type = (mask & 1) != 0 ? PlayerInfoDelegate.INSTANCE.getPlayerType() : type;
        this.type = type;
    }

    public int getImmersiveStyle() {
        return type;
    }

    public static final boolean isFastMobile() {
        return DEFAULT.type == 4 || DEFAULT.type == 5;
    }
}
