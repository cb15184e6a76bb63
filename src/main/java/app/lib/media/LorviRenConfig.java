package app.lib.media;

import app.lib.media.api.MediaLogger;

/**
 * The media module's settings from the host app: its logger, none until the host sets one.
 */
public class LorviRenConfig {

    public static volatile MediaLogger logger;
}
