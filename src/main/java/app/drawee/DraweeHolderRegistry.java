/*
 * Shares one weak-keyed map from any object to its FrameRateLimiter.
 */
package app.drawee;

import app.anim.FrameRateLimiter;

import java.util.WeakHashMap;

public class DraweeHolderRegistry {
    public static final WeakHashMap<Object, FrameRateLimiter> controllers = new WeakHashMap<>();
}
