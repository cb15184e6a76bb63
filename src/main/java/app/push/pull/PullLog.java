/*
 * Forwards debug and info messages to the shared logger under one fixed tag. Each message is
 * formatted as the caller's tag, an arrow and then the text.
 */
package app.push.pull;

import app.push.log.Logger2;

/**
 * Logging wrapper that tags messages with "BDPull".
 */
public class PullLog {

    public static void debug(String contextTag, String message) {
        Logger2.debug("BDPull", contextTag + " --> " + message);
    }

    public static void info(String contextTag, String message) {
        Logger2.info("BDPull", contextTag + " --> " + message);
    }
}
