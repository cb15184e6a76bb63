package base.log;

import app.image.TaggedLogger;

/**
 * app.image.TaggedLogger under the name some callers import it by.
 */
public class Logger2 extends TaggedLogger {
    public Logger2(String tag) {
        super(tag);
    }
}
