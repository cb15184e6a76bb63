/*
 * Serializable holder wrapping one PlayAddress as the value kept in the address cache.
 */
package app.play.address;

import java.io.Serializable;

public final class CachedPlayAddress implements Serializable {
    public final PlayAddress playAddress;

    public CachedPlayAddress(PlayAddress playAddress) {
        this.playAddress = playAddress;
    }
}
