/*
 * Returns true when source.codecStrategy() is exactly 1 or 2 and false for any other value; a null
 * source throws NullPointerException.
 */
package app.codec.strategy;

import com.ss.ttvideoengine.source.Source;

public final class CodecStrategyChecker {
    public static boolean isHardwareCodec(Source source) {
        int codecStrategy = source.codecStrategy();
        return codecStrategy == 1 || codecStrategy == 2;
    }
}
