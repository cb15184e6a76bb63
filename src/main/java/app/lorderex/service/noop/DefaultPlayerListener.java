package app.lorderex.service.noop;

import video.player.tag.PlayerTag;

/**
 * Shared PlayerTag instance that declares no members of its own.
 */
public final class DefaultPlayerListener implements PlayerTag {

    public static final DefaultPlayerListener INSTANCE = new DefaultPlayerListener();

}
