package app.push.badge;

import app.redbadge.RedBadgeController;

/**
 * Holds the red badge controller once the red badge is enabled.
 */
public final class RedBadgeHolder {
    public static volatile RedBadgeController controller;

    private RedBadgeHolder() {
    }
}
