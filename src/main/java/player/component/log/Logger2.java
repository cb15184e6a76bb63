package player.component.log;

import app.image.TaggedLogger;

/**
 * The audio SDK's tagged logger: TaggedLogger under the name the SDK's classes use.
 */
public class Logger2 extends TaggedLogger {
    public Logger2(String tag) {
        super(tag);
    }
}
